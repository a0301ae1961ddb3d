/*
 * Map listener for Map_Main. Tapping empty map hides the marker info panel and any open info
 * window; POI taps do nothing and return false.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements OnMapClickListener {
	final Map_Main activity;

	MapClickListener(Map_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(LatLng arg0) {
		activity.markerInfoLayout.setVisibility(View.GONE);
		activity.baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		return false;
	}

}
