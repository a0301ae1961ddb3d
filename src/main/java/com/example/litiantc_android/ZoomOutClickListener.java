/*
 * Lowers the main map's zoom one level below its current value, e.g. 16.2 to 15.2, then asks the
 * activity to update its zoom buttons; baiduMap must already exist.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;

/**
 * 缩小点击事件处理
 */
class ZoomOutClickListener implements View.OnClickListener {
	final Map_Main mainActivity;

	ZoomOutClickListener(Map_Main mapMain) {
		mainActivity = mapMain;
	}

	@Override
	public void onClick(View view) {
		MapStatus status = mainActivity.baiduMap.getMapStatus();
		MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(status.zoom - 1);
		mainActivity.baiduMap.setMapStatus(u);
		mainActivity.updateZoomButtons();
	}
}
