/*
 * Cancel button of TimeSelectView. It moves the picker back to the view's calendar and, if a
 * listener is set, reports onTimeSelected with false and that calendar.
 */
package com.example.litiantc_android.myui;

import android.view.View;

import java.util.Calendar;

class TimeSelectCancelListener implements View.OnClickListener {
	final TimeSelectView view;

	TimeSelectCancelListener(TimeSelectView timeSelectView) {

		view = timeSelectView;
	}

	@Override
	public void onClick(View v) {
		view.timePicker.setCurrentHour(view.calendar.get(Calendar.HOUR_OF_DAY));
		view.timePicker.setCurrentMinute(view.calendar
				.get(Calendar.MINUTE));
		if (view.selectListener != null) {
			view.selectListener.onTimeSelected(false,
					view.calendar);
		}

	}
}
