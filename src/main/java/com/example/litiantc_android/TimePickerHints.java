/*
 * Writes out-of-range hints into the time text for StartTime2ClickListener. Below the minimum, the
 * hint says the start must not come before the end of the first rental period; above the maximum,
 * it says the limit is 23:59.
 */
package com.example.litiantc_android;

import android.widget.TextView;

import com.example.litiantc_android.myui.TimeTextCallback;

import java.util.Calendar;

class TimePickerHints implements TimeTextCallback {
	final StartTime2ClickListener owner;

	TimePickerHints(StartTime2ClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onBeforeMin(TextView view, Calendar calendar) {
		view.setText("开始时间不能小于第一个出租时间的结束时间!");
	}

	@Override
	public void onAfterMax(TextView view, Calendar calendar) {
		view.setText("最大时间:23:59!");
	}
}
