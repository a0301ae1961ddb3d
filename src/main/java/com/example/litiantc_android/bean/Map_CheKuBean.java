/*
 * Holds one cheKu entry with a long id, numeric jg, la and lo, and fourteen String fields. It is
 * built either empty or from a 17-argument constructor, and it moves through a Parcel.
 * writeToParcel writes fields in alphabetical name order and createFromParcel reads them back in
 * that same order. Because strings, a long and three doubles are mixed, a mismatch shifts bytes
 * across types instead of just swapping text. toString lists every field in constructor-argument
 * order.
 */
package com.example.litiantc_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Map_CheKuBean implements Parcelable{

	public static final long serialVersionUID = 881172941L;

	String adddate;
	String bz;
	String ckbh;
	String cs;
	String czfs;
	String czsj1;
	String czsj2;
	String dsdx;
	String hyh;
	/**
	 * jg, la, lo and id are primitives, so the no-arg constructor leaves them at 0.0 and 0, while
	 * the String fields stay null.
	 */
	double jg;
	double la;
	double lo;
	String sf;
	String xq;
	String xq2;
	long id;
	String zt;	
	/**
	 * Needed by createFromParcel, which creates an empty instance and then assigns all seventeen
	 * fields.
	 */
	public Map_CheKuBean () {
		
	}
	/**
	 * The parameter order differs from both the field order and the parcel order. Many parameters
	 * share a type (jg, la and lo are all double; czsj1 and czsj2 are both String), so swapped
	 * arguments still compile.
	 */
	public Map_CheKuBean(String ckbh, double la, String xq2, String czsj1,
			String hyh, String czsj2, String zt, String bz, double jg,
			double lo, String xq, long id, String sf, String adddate,
			String cs, String dsdx, String czfs) {
		super();
		this.ckbh = ckbh;
		this.la = la;
		this.xq2 = xq2;
		this.czsj1 = czsj1;
		this.hyh = hyh;
		this.czsj2 = czsj2;
		this.zt = zt;
		this.bz = bz;
		this.jg = jg;
		this.lo = lo;
		this.xq = xq;
		this.id = id;
		this.sf = sf;
		this.adddate = adddate;
		this.cs = cs;
		this.dsdx = dsdx;
		this.czfs = czfs;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getAdddate() {
		return adddate;
	}
	public String getBz() {
		return bz;
	}
	public String getCkbh() {
		return ckbh;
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
	public String getDsdx() {
		return dsdx;
	}
	public String getHyh() {
		return hyh;
	}
	public long getId() {
		return id;
	}
	public double getJg() {
		return jg;
	}
	public double getLa() {
		return la;
	}
	public double getLo() {
		return lo;
	}
	public String getSf() {
		return sf;
	}
	public String getXq() {
		return xq;
	}
	public String getXq2() {
		return xq2;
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
	public void setCkbh(String ckbh) {
		this.ckbh = ckbh;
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
	public void setDsdx(String dsdx) {
		this.dsdx = dsdx;
	}
	public void setHyh(String hyh) {
		this.hyh = hyh;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setJg(double jg) {
		this.jg = jg;
	}
	public void setLa(double la) {
		this.la = la;
	}
	public void setLo(double lo) {
		this.lo = lo;
	}
	public void setSf(String sf) {
		this.sf = sf;
	}
	public void setXq(String xq) {
		this.xq = xq;
	}
	public void setXq2(String xq2) {
		this.xq2 = xq2;
	}
	public void setZt(String zt) {
		this.zt = zt;
	}
	
	@Override
	public String toString() {
		// Concatenates the fields in constructor-argument order. A null string prints as null and
		// a double in Java's default form; for example, la set to 31.5 appears as "la = 31.5".
		return "Map_CheKuBean [ckbh = " + ckbh + ", la = " + la + ", xq2 = " + xq2 + ", " +
				"czsj1 = " + czsj1 + ", " +
				"hyh = " + hyh + ", " + 
				"czsj2 = " + czsj2 + ", " +
				"zt = " + zt + ", " +
				"bz = " + bz + ", " +
				"jg = " + jg + ", " +
				"lo = " + lo + ", " +
				"xq = " + xq + ", " +
				"id = " + id + ", " +
				"sf = " + sf + ", " +
				"adddate = " + adddate + ", " +
				"cs = " + cs + ", " +
				"dsdx = " + dsdx + ", " +
				"czfs = " + czfs + "]";
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Nine strings go first, then id as a long, then jg, la and lo as doubles, then four
		// strings. createFromParcel must use the same types in the same positions.
		dest.writeString(this.adddate);
		dest.writeString(this.bz);
		dest.writeString(this.ckbh);
		dest.writeString(this.cs);
		dest.writeString(this.czfs);
		dest.writeString(this.czsj1);
		dest.writeString(this.czsj2);
		dest.writeString(this.dsdx);
		dest.writeString(this.hyh);
		dest.writeLong(this.id);
		dest.writeDouble(this.jg);
		dest.writeDouble(this.la);
		dest.writeDouble(this.lo);
		dest.writeString(this.sf);
		dest.writeString(this.xq);
		dest.writeString(this.xq2);
		dest.writeString(this.zt);
	}
	public static final Parcelable.Creator<Map_CheKuBean> CREATOR = 
			new Parcelable.Creator<Map_CheKuBean>() {
				
			@Override
			public Map_CheKuBean[] newArray(int size) {
				return new Map_CheKuBean[size];
			}
			
			@Override
			public Map_CheKuBean createFromParcel(Parcel source) {
				
				// Reads mirror the writes one for one: nine readString calls, readLong for id,
				// three readDouble calls for jg, la and lo, then four strings. If a string read
				// were dropped before hyh, readLong would consume bytes meant for another value
				// and id would come out wrong.
				Map_CheKuBean pCheKuBean = new Map_CheKuBean();
				pCheKuBean.adddate = source.readString();
				pCheKuBean.bz = source.readString();
				pCheKuBean.ckbh = source.readString();

				pCheKuBean.cs = source.readString();
				pCheKuBean.czfs = source.readString();
				pCheKuBean.czsj1 = source.readString();

				pCheKuBean.czsj2 = source.readString();
				pCheKuBean.dsdx = source.readString();
				pCheKuBean.hyh = source.readString();

				pCheKuBean.id = source.readLong();
				pCheKuBean.jg = source.readDouble();
				pCheKuBean.la = source.readDouble();

				pCheKuBean.lo = source.readDouble();
				pCheKuBean.sf = source.readString();
				pCheKuBean.xq = source.readString();

				pCheKuBean.xq2 = source.readString();
				pCheKuBean.zt = source.readString();				
				
				return pCheKuBean;
			}
		};	
}
