package com.example.litiantc_android;

import android.widget.CompoundButton;

/**
 * Stores this checkbox in flags[0] as 1 or 0. SubmitClickListener sends flags as xq2.
 */
class SundayCheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	SundayCheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked == true) {
			activity.flags[0] = 1;
		} else {
			activity.flags[0] = 0;
		}
	}
}
