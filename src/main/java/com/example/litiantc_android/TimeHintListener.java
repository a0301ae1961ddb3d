/*
 * Puts a fixed hint into the text view it is given: one message when a chosen start time falls
 * before the allowed minimum, another when it passes the maximum. The time itself appears in
 * neither.
 */
package com.example.litiantc_android;

import android.widget.TextView;

import com.example.litiantc_android.myui.TimeTextCallback;

import java.util.Calendar;

/**
 * 时间选择的监听器，用于显示提示信息
 */
class TimeHintListener implements TimeTextCallback {
	final StartTime2ClickListener clickListener;

	TimeHintListener( StartTime2ClickListener clickListener ) {
		this.clickListener = clickListener;
	}
	@Override
	public void onBeforeMin(TextView textView, Calendar stime) {
		String message = "开始时间不能小于第一个出租时间的结束时间!";
		textView.setText(message);
	}
	@Override
	public void onAfterMax(TextView textView, Calendar stime) {
		String message = "最大时间:23:59!";
		textView.setText(message);

	}
}
