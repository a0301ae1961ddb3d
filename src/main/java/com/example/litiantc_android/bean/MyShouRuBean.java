/*
 * Has the same fields, defaults and accessors as CheKuShouRuBean, but it is a separate, unrelated
 * class, so one cannot be assigned or cast to the other. Data moves between them only field by
 * field, through getters and setters.
 */
package com.example.litiantc_android.bean;

public class MyShouRuBean {

	/**
	 * cheKuShouRuId defaults to -1 and fuKuanJinEr to -1.0. Being primitives, they can never be
	 * null, so an unset record returns these values.
	 */
	private int cheKuShouRuId = -1;
	private String dingDan_Id = null;
	/**
	 * cheKuId and dingDan_Id are Strings, so comparing them with CheKuBean's int cheKuId needs a
	 * conversion first.
	 */
	private String cheKuId = null;
	private String cwlx = null;
	private String userId = null;// 用户id
	private String fuKuanFangShi = null;
	private String yhk = null;
	/**
	 * setFuKuanJinEr accepts any double without checking, including negative values and NaN.
	 */
	private double fuKuanJinEr = -1;
	private String fksj = null;
	private String kjsh = null;
	private String cnsh = null;
	private String jlsh = null;
	private String bz = null;
	private String name = null;
	public String getBz() {
		return bz;
	}
	public String getCheKuId() {
		return cheKuId;
	}
	public int getCheKuShouRuId() {
		return cheKuShouRuId;
	}
	public String getCnsh() {
		return cnsh;
	}
	public String getCwlx() {
		return cwlx;
	}
	public String getDingDan_Id() {
		return dingDan_Id;
	}
	public String getFksj() {
		return fksj;
	}
	public String getFuKuanFangShi() {
		return fuKuanFangShi;
	}
	public double getFuKuanJinEr() {
		return fuKuanJinEr;
	}
	public String getJlsh() {
		return jlsh;
	}
	public String getKjsh() {
		return kjsh;
	}
	public String getName() {
		return name;
	}
	public String getUserId() {
		return userId;
	}
	public String getYhk() {
		return yhk;
	}
	public void setBz(String bz) {
		this.bz = bz;
	}
	public void setCheKuId(String cheKuId) {
		this.cheKuId = cheKuId;
	}
	public void setCheKuShouRuId(int cheKuShouRuId) {
		this.cheKuShouRuId = cheKuShouRuId;
	}
	public void setCnsh(String cnsh) {
		this.cnsh = cnsh;
	}
	public void setCwlx(String cwlx) {
		this.cwlx = cwlx;
	}
	public void setDingDan_Id(String dingDan_Id) {
		this.dingDan_Id = dingDan_Id;
	}
	public void setFksj(String fksj) {
		this.fksj = fksj;
	}
	public void setFuKuanFangShi(String fuKuanFangShi) {
		this.fuKuanFangShi = fuKuanFangShi;
	}
	public void setFuKuanJinEr(double fuKuanJinEr) {
		this.fuKuanJinEr = fuKuanJinEr;
	}
	public void setJlsh(String jlsh) {
		this.jlsh = jlsh;
	}
	public void setKjsh(String kjsh) {
		this.kjsh = kjsh;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setYhk(String yhk) {
		this.yhk = yhk;
	}
 
}
