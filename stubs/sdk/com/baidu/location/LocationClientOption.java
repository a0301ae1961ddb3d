/*
 * Stand-in for the Baidu location SDK's LocationClientOption: holds how LocationClient looks for
 * fixes (GPS or not, scan span in ms, whether to look up the address, coordinate type name).
 */
package com.baidu.location;

public final class LocationClientOption {
    boolean openGps;
    String coorType;
    int scanSpan;
    boolean needAddress;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        // Ignored in this stub, unlike the Baidu SDK, which converts fixes to this type.
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
