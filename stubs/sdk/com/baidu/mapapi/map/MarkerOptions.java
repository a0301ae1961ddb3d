/*
 * Stand-in for the Baidu map SDK's MarkerOptions: holds a marker's position, icon, extra-info
 * Bundle and animation type until BaiduMap.addOverlay makes the Marker.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {
    public enum MarkerAnimateType {
        grow
    }

    LatLng position;
    BitmapDescriptor icon;
    Bundle extraInfo;
    MarkerAnimateType animateType;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        // Never read, so markers appear at once, unlike the Baidu SDK's grow animation.
        this.animateType = animateType;
        return this;
    }
}
