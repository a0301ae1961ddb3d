/*
 * Keeps Map_Main's current position in step with the map. When a pan or zoom starts, the top
 * location layout is hidden. When it finishes, the map coordinate under locationView's top-left
 * corner becomes currentLatLng, the layout animates, parking data is requested for that point, and
 * the layout is shown again.
 */
package com.example.litiantc_android;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap.OnMapStatusChangeListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

class MapStatusListener implements OnMapStatusChangeListener {
	final Map_Main activity;

	MapStatusListener(Map_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onMapStatusChange(MapStatus arg0) {
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus arg0) {
		// The projection takes points on the map view, which fills the parent of locationView.
		Point point = new Point(activity.locationView.getLeft(), activity.locationView.getTop());
		LatLng ll = activity.baiduMap.getProjection()
				.fromScreenLocation(point);
		activity.currentLatLng = ll;
		activity.animateTopLayout();
		activity.requestParkingList();
		activity.locationTopLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onMapStatusChangeStart(MapStatus arg0) {
		activity.locationTopLayout.setVisibility(View.GONE);
	}
}
