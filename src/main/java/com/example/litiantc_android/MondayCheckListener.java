/*
 * Keeps AddCar_Main's shared weekdayFlags in step with the Monday checkbox by writing index 1 in
 * place; the value changes only on check events, not when the screen is created.
 */
package com.example.litiantc_android;

import android.widget.CompoundButton;

/**
 * Stores this checkbox in weekdayFlags[1] as 1 or 0. SubmitClickListener sends weekdayFlags as xq2.
 */
class MondayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	MondayCheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.weekdayFlags[1] = 1;
		} else {
			activity.weekdayFlags[1] = 0;
		}
	}
}
