/*
 * Reports an end date that falls before the minimum by writing an error message into the given
 * text view in place of the date. The calendar argument and the picker field are not read.
 */
package com.example.litiantc_android;

import android.widget.TextView;

import java.util.Calendar;

import com.example.litiantc_android.myui.TimeTextCallback;

class DateRangeErrorListener implements TimeTextCallback {
	final EndDateClickListener picker;

	DateRangeErrorListener(EndDateClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onBeforeMin(TextView view, Calendar calendar) {
		view.setText("结束时间不能小于开始时间");
	}

	/**
	 * A date after the maximum leaves the text unchanged.
	 */
	@Override
	public void onAfterMax(TextView view, Calendar calendar) {
	}

}
