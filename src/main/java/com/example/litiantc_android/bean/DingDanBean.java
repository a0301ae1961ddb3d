/*
 * A mutable record for one order in the list that OrderLoadCallback receives. It holds ddId, the
 * user and cheKu ids, ddsj, lksj, ddje, ddh and ddbz as strings, plus xq, chengShi, shengFen,
 * ckbh, dsdx and the coordinates of the related cheKu.
 */
package com.example.litiantc_android.bean;

public class DingDanBean {

	/**
	 * xq, chengShi and shengFen have no initializer, but they default to null just like the fields
	 * set to null explicitly.
	 */
	private String xq;
	private String chengShi;

	private String shengFen;
	/**
	 * ddId starts at -1. It is the only numeric field; every other value is kept as a String.
	 */
	private int ddId = -1;
	private String userId = null;
	private String ck_Id = null;
	private String ddsj = null;
	private String lksj = null;// 离开时间
	private String ddje = null;
	private String ddh = null;
	private String ddbz = null;
 
	/**
	 * Coordinates are Strings here, while Map_CheKuBean keeps la and lo as doubles.
	 * Double.parseDouble throws on null or non-numeric text, so converting needs a check first.
	 */
	private String cheKuLa = null;
	private String cheKuLo = null;

	private String dsdx = null;
	private String ckbh = null;
	public String getCheKuLa() {
		return cheKuLa;
	}
	public String getCheKuLo() {
		return cheKuLo;
	}
	public String getChengShi() {
		return chengShi;
	}
	public String getCk_Id() {
		return ck_Id;
	}
	public String getCkbh() {
		return ckbh;
	}
	public int getDdId() {
		return ddId;
	}
	public String getDdbz() {
		return ddbz;
	}
	public String getDdh() {
		return ddh;
	}
	public String getDdje() {
		return ddje;
	}
	public String getDdsj() {
		return ddsj;
	}
	public String getDsdx() {
		return dsdx;
	}
	public String getLksj() {
		return lksj;
	}
	public String getShengFen() {
		return shengFen;
	}
	public String getUserId() {
		return userId;
	}
	public String getXq() {
		return xq;
	}
	public void setCheKuLa(String cheKuLa) {
		this.cheKuLa = cheKuLa;
	}
	public void setCheKuLo(String cheKuLo) {
		this.cheKuLo = cheKuLo;
	}
	public void setChengShi(String chengShi) {
		this.chengShi = chengShi;
	}
	public void setCk_Id(String ck_Id) {
		this.ck_Id = ck_Id;
	}
	public void setCkbh(String ckbh) {
		this.ckbh = ckbh;
	}
	public void setDdId(int ddId) {
		this.ddId = ddId;
	}
	public void setDdbz(String ddbz) {
		this.ddbz = ddbz;
	}
	public void setDdh(String ddh) {
		this.ddh = ddh;
	}
	public void setDdje(String ddje) {
		this.ddje = ddje;
	}
	public void setDdsj(String ddsj) {
		this.ddsj = ddsj;
	}
	public void setDsdx(String dsdx) {
		this.dsdx = dsdx;
	}
	public void setLksj(String lksj) {
		this.lksj = lksj;
	}
	public void setShengFen(String shengFen) {
		this.shengFen = shengFen;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setXq(String xq) {
		this.xq = xq;
	}

}
