/*
 * Keeps weekdayFlags[3] of AddCar_Main in step with the Wednesday checkbox. Writing 1 or 0 on
 * every change means the array always reflects the current check state.
 */
package com.example.litiantc_android;

import android.widget.CompoundButton;

/**
 * Stores this checkbox in weekdayFlags[3] as 1 or 0. SubmitClickListener sends weekdayFlags as xq2.
 */
class WednesdayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	WednesdayCheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.weekdayFlags[3] = 1;
		} else {
			activity.weekdayFlags[3] = 0;
		}
	}
}
