/*
 * Turns a distance choice from the tab menu into a search radius in metres and a matching map
 * zoom. It then updates the tab title, clears the map and requests the list for the new radius.
 */
package com.example.litiantc_android;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.example.litiantc_android.myui.SelectListener;

class DistanceScaleListener implements SelectListener {
	final Map_Main mainActivity;
	DistanceScaleListener( Map_Main outer_activity ) {
		this.mainActivity = outer_activity;
	}
	@Override
	public void onSelect(String result) {
		// Each label maps to a radius string and a zoom level, and a larger radius gives a lower
		// zoom, e.g. "1千米" sets radius "1000" and zoom 17.2. The checks are separate ifs, but at
		// most one can match a given label.
		if (result.equals("100米")) {
			mainActivity.searchRadius="100";
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18.6f);
			mainActivity.baiduMap.setMapStatus(u);
		}
		if (result.equals("300米")) {
			mainActivity.searchRadius="300";
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(18f);
			mainActivity.baiduMap.setMapStatus(u);
		}
		if (result.equals("500米")) {
			mainActivity.searchRadius="500";
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17.6f);
			mainActivity.baiduMap.setMapStatus(u);
		}
		if (result.equals("1千米")) {
			mainActivity.searchRadius="1000";
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(17.2f);
			mainActivity.baiduMap.setMapStatus(u);
		}
		if (result.equals("2千米")) {
			mainActivity.searchRadius="2000";
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(16.5f);
			mainActivity.baiduMap.setMapStatus(u);
		}
		if (result.equals("3千米")) {
			mainActivity.searchRadius="3000";
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(16.2f);
			mainActivity.baiduMap.setMapStatus(u);
		}
		// tab 更新
		mainActivity.expandTabView.setTabText(mainActivity.distanceMenu.getShowText(), 2);
		mainActivity.expandTabView.closePopup();
		// Whatever the label, old markers are cleared and a new list is requested; an unknown
		// label keeps the previous radius and zoom.
		mainActivity.baiduMap.clear();
		mainActivity.markerInfoLayout.setVisibility(View.GONE);
		mainActivity.requestParkingList();
	}
}
