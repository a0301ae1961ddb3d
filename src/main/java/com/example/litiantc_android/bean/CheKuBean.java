/*
 * Holds one cheKu record as an int id and twenty String fields, and makes it Parcelable.
 * writeToParcel and CREATOR.createFromParcel work as a pair: a Parcel keeps no field names, so the
 * reader must take values in exactly the order the writer put them. Getters and setters only read
 * and replace fields, with no checks, so null strings pass straight through and come back from a
 * parcel as null.
 */
package com.example.litiantc_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CheKuBean implements Parcelable
{
	//车库详细信息，通过Parcelable在intent中传递
    public static final String CHEKUBEAN_PAR_KEY = "CHEKUBEAN_PAR_KEY";
	
	/**
	 * cheKuId starts at -1 and every String starts at null. The parcel round trip keeps both,
	 * because writeInt and writeString(null) are read back as -1 and null.
	 */
	int cheKuId = -1;
	String cheKuUserId = null;
	String sf = null;
	String cs = null;
	String xq = null;
	String ckbh = null;
	String lo = null;
	String la = null;	
	String czfs = null;
	String czsj1 = null;
	String czsj2 = null;
	String czsj3 = null;
	String czsj4 = null;
	/**
	 * Unlike the package-private fields around them, cklx, sjxj and dsdx are private, so other
	 * classes in the bean package can reach them only through their getters and setters.
	 */
	private String cklx = null;	
	private String sjxj = null;
	private String dsdx = null;
	String jg = null;
	String bz = null;
	String zt = null;
	String adddate = null;
	String xq_select = null;

	public String getAdddate() {
		return adddate;
	}

	public String getBz() {
		return bz;
	}

	public int getCheKuId() {
		return cheKuId;
	}

	public String getCheKuUserId() {
		return cheKuUserId;
	}

	public String getCkbh() {
		return ckbh;
	}

	public String getCklx() {
		return cklx;
	}

	public String getCs() {
		return cs;
	}

	public String getCzfs() {
		return czfs;
	}

	public String getCzsj1() {
		return czsj1;
	}

	public String getCzsj2() {
		return czsj2;
	}

	public String getCzsj3() {
		return czsj3;
	}

	public String getCzsj4() {
		return czsj4;
	}

	public String getDsdx() {
		return dsdx;
	}

	public String getJg() {
		return jg;
	}

	public String getLa() {
		return la;
	}

	public String getLo() {
		return lo;
	}

	public String getSf() {
		return sf;
	}

	public String getSjxj() {
		return sjxj;
	}

	public String getXq() {
		return xq;
	}

	public String getXq_select() {
		return xq_select;
	}

	public String getZt() {
		return zt;
	}

	public void setAdddate(String adddate) {
		this.adddate = adddate;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public void setCheKuId(int cheKuId) {
		this.cheKuId = cheKuId;
	}

	public void setCheKuUserId(String cheKuUserId) {
		this.cheKuUserId = cheKuUserId;
	}

	public void setCkbh(String ckbh) {
		this.ckbh = ckbh;
	}

	public void setCklx(String cklx) {
		this.cklx = cklx;
	}

	public void setCs(String cs) {
		this.cs = cs;
	}

	public void setCzfs(String czfs) {
		this.czfs = czfs;
	}

	public void setCzsj1(String czsj1) {
		this.czsj1 = czsj1;
	}

	public void setCzsj2(String czsj2) {
		this.czsj2 = czsj2;
	}

	public void setCzsj3(String czsj3) {
		this.czsj3 = czsj3;
	}

	public void setCzsj4(String czsj4) {
		this.czsj4 = czsj4;
	}

	public void setDsdx(String dsdx) {
		this.dsdx = dsdx;
	}

	public void setJg(String jg) {
		this.jg = jg;
	}

	public void setLa(String la) {
		this.la = la;
	}

	public void setLo(String lo) {
		this.lo = lo;
	}

	public void setSf(String sf) {
		this.sf = sf;
	}

	public void setSjxj(String sjxj) {
		this.sjxj = sjxj;
	}

	public void setXq(String xq) {
		this.xq = xq;
	}

	public void setXq_select(String xq_select) {
		this.xq_select = xq_select;
	}

	public void setZt(String zt) {
		this.zt = zt;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only an int and strings, with no file descriptors to
		// flag.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The int goes first, then the strings in a fixed sequence, with cklx, sjxj and dsdx added
		// last after xq_select. createFromParcel must follow this same sequence, or each later
		// value lands in the wrong field.
		dest.writeInt(this.cheKuId);
		dest.writeString(this.cheKuUserId);
		dest.writeString(this.sf);
		dest.writeString(this.cs);
		dest.writeString(this.xq);
		dest.writeString(this.ckbh);
		dest.writeString(this.lo);
		dest.writeString(this.la);
		dest.writeString(this.czfs);
		dest.writeString(this.czsj1);
		dest.writeString(this.czsj2);
		dest.writeString(this.czsj3);
		dest.writeString(this.czsj4);
		dest.writeString(this.jg);
		dest.writeString(this.bz);
		dest.writeString(this.zt);
		dest.writeString(this.adddate);
		dest.writeString(this.xq_select);
		dest.writeString(this.cklx);
		dest.writeString(this.sjxj);
		dest.writeString(this.dsdx);
	}
	public static final Parcelable.Creator<CheKuBean> CREATOR = 
			new Parcelable.Creator<CheKuBean>() {
				
				@Override
				public CheKuBean[] newArray(int size) {
					// Returns an array of the requested size with every slot null, which is what
					// Parcelable.Creator expects when Android reads typed arrays.
					return new CheKuBean[size];
				}
				
				@Override
				public CheKuBean createFromParcel(Parcel source) {
					
					// Starts from the default field values and overwrites each field directly,
					// private ones included, since the nested class can reach them. Worked trace:
					// after readInt restores cheKuId, the 1st readString goes to cheKuUserId and
					// the 18th goes to cklx, matching the 18th writeString after writeInt.
					CheKuBean pCheKuBean = new CheKuBean();
					pCheKuBean.cheKuId = source.readInt();
					pCheKuBean.cheKuUserId = source.readString();
					pCheKuBean.sf = source.readString();
					pCheKuBean.cs = source.readString();
					pCheKuBean.xq = source.readString();
					pCheKuBean.ckbh = source.readString();
					pCheKuBean.lo = source.readString();
					pCheKuBean.la = source.readString();
					pCheKuBean.czfs = source.readString();
					pCheKuBean.czsj1 = source.readString();
					pCheKuBean.czsj2 = source.readString();
					pCheKuBean.czsj3 = source.readString();
					pCheKuBean.czsj4 = source.readString();
					pCheKuBean.jg = source.readString();
					pCheKuBean.bz = source.readString();
					pCheKuBean.zt = source.readString();
					pCheKuBean.adddate = source.readString();
					pCheKuBean.xq_select = source.readString();					
					// These three reads pair with the last three writes. A new field needs a write
					// and a read added at the same position in both methods.
					pCheKuBean.cklx = source.readString();
					pCheKuBean.sjxj = source.readString();
					pCheKuBean.dsdx = source.readString();
					
					return pCheKuBean;
				}
			}; 
}
