/*
 * Text watcher tied to AddCar_Main that pushes endTime1 forward whenever the watched time text
 * reaches or passes it. Only onTextChanged does any work, so the end moves on every change to the
 * text rather than after editing ends.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

/**结束时间的的同步处理**/
class EndTime1SyncWatcher implements TextWatcher {

	final AddCar_Main activity;
	EndTime1SyncWatcher(AddCar_Main activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable edit) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		
	}

	/**
	 * ch is the watched field's new text, compared with endTime1. When it is on or after the
	 * end, the end is set to one hour later, e.g. 08:00 gives 09:00.
	 */
	@Override
	public void onTextChanged(CharSequence ch, int arg1, int arg2, int arg3) {
		// 如果结束时间小于等于开始时间
		if(DateUtils.parseTime(ch.toString()).compareTo(DateUtils.parseTime(this.activity.endTime1.getText().toString()))>=0)
		{
			Calendar cld = DateUtils.parseTime(ch.toString());
			cld.add(Calendar.HOUR_OF_DAY, 1);
			// Equal times also move it: a time of 09:00 against an end of 09:00 sets the end to
			// 10:00.
			this.activity.endTime1.setText(DateUtils.formatTime(cld));
		}
		
	}

	
	
}
