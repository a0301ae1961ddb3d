/*
 * Opens the end-time picker for rental period 1 of AddCar_Main. The start and end texts are parsed
 * with DateUtils, a TimeSelectDialog is built from them, EndTimeSelectCallback receives its range
 * result, and the dialog is shown against endTime1.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.TimeSelectDialog;

import java.util.Calendar;

//关于停车库结束日期的事件格式
class EndTime1ClickListener implements View.OnClickListener{//结束时间点击监听

	final AddCar_Main activity;
	EndTime1ClickListener(AddCar_Main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Acts only while period 1 is checked. If the end is not before the start, the dialog
		// opens at the current end; otherwise it opens at start plus one hour. Start plus one hour
		// is always the second argument, e.g. 08:00 gives 09:00.
		if(this.activity.period1Check.isChecked()){
			TimeSelectDialog dialog = 
					null;
			// Example: start 08:00 with end 08:00 counts as not before, so the dialog opens at
			// 08:00 with 09:00 as the second argument; start 08:00 with end 07:00 opens at 09:00.
			if(DateUtils.parseTime(this.activity.endTime1.getText().toString()).compareTo(DateUtils.parseTime(this.activity.startTime1.getText().toString()))>=0)
			{
				Calendar cld = DateUtils.parseTime(this.activity.startTime1.getText().toString());
				cld.add(Calendar.HOUR_OF_DAY, 1);

				dialog = 
						new TimeSelectDialog(this.activity,DateUtils.parseTime(this.activity.endTime1.getText().toString()),cld,null,"结束时间");
			}
			else
			{
				Calendar cld = DateUtils.parseTime(this.activity.startTime1.getText().toString());
				cld.add(Calendar.HOUR_OF_DAY, 1);

				dialog = 
						new TimeSelectDialog(this.activity,cld,cld,null,"结束时间");
			}
			dialog.setRangeListener(new EndTimeSelectCallback(this));
			dialog.show(this.activity.endTime1);
		}
	}

	
}
