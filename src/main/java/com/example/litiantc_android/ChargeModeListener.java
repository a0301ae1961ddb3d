/*
 * Applies a fee-type choice from the tab menu as the main activity's fee filter, then clears the
 * map and asks for the car-park list again with that filter.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.SelectListener;

class ChargeModeListener implements SelectListener {
	final Map_Main mainActivity;
	ChargeModeListener(Map_Main outer_activity) {
		this.mainActivity = outer_activity;
	}
	@Override
	public void onSelect(String result) {
		// Only the three listed fee labels are stored as given; any other result clears the filter
		// to an empty string.
		if (result.equals("按时收费")) {
			mainActivity.feeFilter = result;
		} else if (result.equals("按天收费")) {
			mainActivity.feeFilter= result;
		} else if (result.equals("按月收费")) {
			mainActivity.feeFilter= result;
		} else {
			mainActivity.feeFilter= "";
		}
		mainActivity.expandTabView.setTabText(mainActivity.feeTypeMenu.getShowText(), 1);
		mainActivity.expandTabView.closePopup();
		mainActivity.baiduMap.clear();
		mainActivity.markerInfoLayout.setVisibility(View.GONE);
		mainActivity.requestParkingList();
	}
}
