/*
 * When a picked end time falls before its minimum, replaces the field text with a warning that it
 * cannot precede the start time. Going past the maximum is ignored.
 */
package com.example.litiantc_android;

import android.widget.TextView;

import com.example.litiantc_android.myui.TimeTextCallback;

import java.util.Calendar;

class EndTimeSelectCallback implements TimeTextCallback {
    
	final EndTime1ClickListener clickHandler;
	EndTimeSelectCallback(EndTime1ClickListener clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onBeforeMin(TextView view, Calendar cld) {
		view.setText("结束时间不能小于开始时间");
	}

	@Override
	public void onAfterMax(TextView view, Calendar cld) {
		
	}

	
}
