package com.example.litiantc_android;

import com.example.litiantc_android.myui.OnTimeSelectedListener;

import java.util.Calendar;

/**
 * Stores the picked stop time on the main activity and shows it as the title of tab 0.
 */
class StopTimeCallback implements OnTimeSelectedListener {
	final Map_Main mainActivity;
	StopTimeCallback( Map_Main outer_activity ) {
		this.mainActivity = outer_activity;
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
		} else {
			mainActivity.expandTabView.closePopup();
		}
	}
}
