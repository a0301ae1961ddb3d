package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.OnTimeSelectedListener;

import java.util.Calendar;

/**
 * Stores the picked stop time on the main activity, shows it as the title of tab 0 and asks for
 * the list again, as the other filter menus do.
 */
class StopTimeCallback implements OnTimeSelectedListener {
	final Map_Main mainActivity;
	StopTimeCallback( Map_Main mainActivity ) {
		this.mainActivity = mainActivity;
	}
	@Override
	public void onTimeSelected(boolean selected, Calendar ca) {
		if (selected) {
			// A confirmed pick with no calendar clears the stop time and restores the default
			// title. Every branch collapses the tab view.
			if (ca == null) {
				mainActivity.stopTime = "";
				mainActivity.expandTabView.setTabText("停车时间", 0);
				mainActivity.expandTabView.closePopup();
			} else {
				mainActivity.stopTime = DateUtils.formatTime(ca);
				mainActivity.expandTabView.setTabText(mainActivity.stopTime, 0);
				mainActivity.expandTabView.closePopup();
			}
			mainActivity.baiduMap.clear();
			mainActivity.markerInfoLayout.setVisibility(View.GONE);
			mainActivity.requestParkingList();
		} else {
			mainActivity.expandTabView.closePopup();
		}
	}
}
