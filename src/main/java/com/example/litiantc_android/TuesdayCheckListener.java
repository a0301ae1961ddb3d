/*
 * Mirrors the Tuesday checkbox into slot 2 of AddCar_Main's weekdayFlags. The day is fixed by the
 * index alone, so the index must match the order that the other day listeners use.
 */
package com.example.litiantc_android;

import android.widget.CompoundButton;

/**
 * Stores this checkbox in weekdayFlags[2] as 1 or 0. SubmitClickListener sends weekdayFlags as xq2.
 */
class TuesdayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	TuesdayCheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.weekdayFlags[2] = 1;
		} else {
			activity.weekdayFlags[2] = 0;
		}
	}
}
