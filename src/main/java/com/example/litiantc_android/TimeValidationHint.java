package com.example.litiantc_android;

import android.widget.TextView;

import com.example.litiantc_android.myui.TimeTextCallback;

import java.util.Calendar;

/**
 * Both callbacks replace the view's text with a fixed hint instead of a time.
 */
class TimeValidationHint implements TimeTextCallback {
	final EndTime2ClickListener clickListener;
	
	TimeValidationHint(EndTime2ClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	
	@Override
	public void onBeforeMin(TextView time, Calendar moment) {
		time.setText("结束不能小于开始时间!");
	}
	
	
	@Override
	public void onAfterMax(TextView time, Calendar moment) {
		time.setText("最大时间:23:59!");
	}
}
