/*
 * Opens a time picker for the first period's start time when that field is clicked.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.TimeSelectDialog;

import java.util.Calendar;

class StartTime1ClickListener implements View.OnClickListener {
	final AddCar_Main activity;
	
	
	StartTime1ClickListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		// Clicks do nothing while period1Check is unchecked.
		if (activity.period1Check.isChecked()) {
			// The field's current text is parsed so the dialog starts at the time already shown.
			Calendar time = DateUtils.parseTime(activity.startTime1.getText().toString());
			TimeSelectDialog dialog = new TimeSelectDialog(activity, time, null, null, "开始时间");
			dialog.show(activity.startTime1);
		}
	}
}
