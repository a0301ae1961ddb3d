/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of target and/or zoom, held as given
 * until BaiduMap.setMapStatus applies it. A null target or a NaN zoom leaves that part unchanged.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
