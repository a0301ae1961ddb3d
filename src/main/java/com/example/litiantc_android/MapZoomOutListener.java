/*
 * Zoom-out handler for Order_Map. It reads the current Baidu map zoom, sets the zoom one level
 * lower, and then has the activity refresh its zoom buttons for the new level.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/**
 * 地图缩小Listener。
 */
class MapZoomOutListener implements View.OnClickListener {
    final Order_Map owner;

    MapZoomOutListener(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MapStatus ms = owner.baiduMap.getMapStatus();
        owner.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(ms.zoom - 1));
        owner.updateZoomButtons();
    }
}
