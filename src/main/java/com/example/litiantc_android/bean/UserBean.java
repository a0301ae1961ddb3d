/*
 * Plain mutable holder for one user's account, contact and app data, read and written through
 * paired getters and setters. Every String field starts as null and islogin as 0, and no setter
 * checks or converts its argument, so callers always read back exactly what was last stored, null
 * included.
 */
package com.example.litiantc_android.bean;

public class UserBean {
    private String userid = null; // 用户账号
    private String password = null; // 用户密码

    /**
     * lxr, lxdh, dqje, jrsj, dqsj, yhk, khh and cph are kept as raw strings; nothing here parses
     * or validates them, so any format rules live with whoever sets them.
     */
    private String lxr = null;

    private String lxdh = null;

    private String dqje = null;

    private String jrsj = null;

    private String dqsj = null;

    private String yhk = null;

    private String khh = null;

    private String cph = null;

    /**
     * tuisonguserId and channelld are stored as given, and the accessors keep the channelld
     * spelling, so any code that refers to them must use it.
     */
    private String tuisonguserId = null;

    private String channelld = null;

    private String appVer = null; // app版本

    private int islogin = 0;// 是否登录

    public String getAppVer() {
        return appVer;
    }

    public String getChannelld() {
        return channelld;
    }

    public String getCph() {
        return cph;
    }

    public String getDqje() {
        return dqje;
    }

    public String getDqsj() {
        return dqsj;
    }

    /**
     * Returns 0 until setIslogin is called; setIslogin accepts any int, so any value passes
     * through unchanged.
     */
    public int getIslogin() {
        return islogin;
    }

    public String getJrsj() {
        return jrsj;
    }

    public String getKhh() {
        return khh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getPassword() {
        return password;
    }

    public String getTuisonguserId() {
        return tuisonguserId;
    }

    public String getUserid() {
        return userid;
    }

    public String getYhk() {
        return yhk;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setChannelld(String channelld) {
        this.channelld = channelld;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    public void setDqje(String dqje) {
        this.dqje = dqje;
    }

    public void setDqsj(String dqsj) {
        this.dqsj = dqsj;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }

    public void setJrsj(String jrsj) {
        this.jrsj = jrsj;
    }

    public void setKhh(String khh) {
        this.khh = khh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTuisonguserId(String tuisonguserId) {
        this.tuisonguserId = tuisonguserId;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setYhk(String yhk) {
        this.yhk = yhk;
    }
}
