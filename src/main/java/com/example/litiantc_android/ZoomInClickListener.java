/*
 * Raises the main map's zoom one level above its current value, e.g. 15.5 to 16.5, then asks the
 * activity to update its zoom buttons.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

class ZoomInClickListener implements View.OnClickListener {
	final Map_Main mainActivity;

	ZoomInClickListener(Map_Main mapMain) {
		mainActivity = mapMain;
	}

	@Override
	public void onClick(View view) {
		MapStatus status = mainActivity.baiduMap.getMapStatus();
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(status.zoom + 1);
		mainActivity.baiduMap.setMapStatus(u);
		mainActivity.updateZoomButtons();
	}
}
