/*
 * Keeps the end date from falling before the watched date. On each text change, if the new text
 * parses to a date on or after the one in endDateText, endDateText is set to that same date,
 * formatted by DateUtils.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

//停车库结束日期同步修改
class EndDateSyncWatcher implements TextWatcher {

	final AddCar_Main activity;
	EndDateSyncWatcher(AddCar_Main activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edit) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void onTextChanged(CharSequence ch, int arg1, int arg2, int arg3) {
		if(DateUtils.parseDate(ch.toString()).compareTo(
				DateUtils.parseDate(this.activity.endDateText.getText().toString()))>=0)
		{
			Calendar cld = DateUtils.parseDate(ch.toString());
			this.activity.endDateText.setText(DateUtils.formatDate(cld));
		}
		
	}

	
	
}
