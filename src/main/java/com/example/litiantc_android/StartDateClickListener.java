/*
 * Opens a DateSelectDialog titled 开始时间 when the start date field is clicked. It passes the date
 * parsed from startDateText and the date part of currentCalendar, and shows the dialog against
 * startDateText.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.DateSelectDialog;

//关于停车库日期的事件格式
class StartDateClickListener implements View.OnClickListener{

	final AddCar_Main activity;
	StartDateClickListener(AddCar_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// currentCalendar is formatted and parsed back, so only its date part is passed along with
		// the current start date.
		DateSelectDialog dialog = new DateSelectDialog(this.activity,
				(DateUtils.parseDate(this.activity.startDateText.getText().toString())),
				(DateUtils.parseDate(DateUtils.formatDate(this.activity.currentCalendar))),
				null, "开始时间");
		dialog.show(this.activity.startDateText);
	}
	
}
