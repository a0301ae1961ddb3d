/*
 * Keeps weekdayFlags[0] of AddCar_Main equal to the Sunday checkbox state. The flag array holds
 * one int per day, written at index 0 for Sunday through index 6 for Saturday.
 */
package com.example.litiantc_android;

import android.widget.CompoundButton;

/**
 * Stores this checkbox in weekdayFlags[0] as 1 or 0. SubmitClickListener sends weekdayFlags as xq2.
 */
class SundayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	SundayCheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.weekdayFlags[0] = 1;
		} else {
			activity.weekdayFlags[0] = 0;
		}
	}
}
