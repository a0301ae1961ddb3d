/*
 * Reacts to period 1's checkbox on AddCar_Main, where the state of period 2 decides whether
 * checking is refused. Calls to setChecked inside the handler re-enter it, so each branch must
 * settle without looping. The text colours of startTime1, endTime1 and the time1_z label show
 * whether period 1 is active.
 */
package com.example.litiantc_android;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.litiantc_android.myui.DialogPopupWindow;

/**
 * Toggles period 1. Checking it shows it in gray_font1. Unchecking greys it only while period 2
 * stays checked, otherwise it re-checks itself so one period is always selected.
 */
class Period1CheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	Period1CheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// If period 2 is checked and ends after 23:50, period 1 is refused, a notice is shown
			// and the box is unchecked.
			boolean period2PastLimit = DateUtils.parseTime("23:50").before(DateUtils.parseTime(activity.endTime2.getText().toString()));
			boolean period2Checked = activity.period2Check.isChecked();
			if (period2PastLimit && period2Checked) {
				DialogPopupWindow.show(activity,
						"提示", "出租时间2已经超过23:50！已选择全天时间出租,",
						null, null, "确定", new Period1DialogCallback(this)); 
				// This re-enters the listener with isChecked false, and since period2Check is
				// checked it only greys period 1.
				activity.period1Check.setChecked(false);
			} else {
				activity.startTime1
						.setTextColor(activity.getResources().getColor(R.color.gray_font1));
				activity.endTime1
						.setTextColor(activity.getResources().getColor(R.color.gray_font1));
				((TextView) activity.findViewById(R.id.addcar_main_czsj_time1_z))
						.setTextColor(activity.getResources().getColor(
								R.color.gray_font1));

			}

		} else {
			// The re-entry with true then runs the 23:50 check, which fails because period 2 is
			// unchecked, so period 1 ends up checked and shown in gray_font1.
			if (!activity.period2Check.isChecked()) {
				// Re-checking re-enters this method with isChecked true.
				activity.period1Check.setChecked(true);
			} else {
				activity.startTime1
						.setTextColor(activity.getResources().getColor(R.color.gray_font2));
				activity.endTime1.setTextColor(activity.getResources().getColor(R.color.gray_font2));
				((TextView) activity.findViewById(R.id.addcar_main_czsj_time1_z))
						.setTextColor(activity.getResources().getColor(
								R.color.gray_font2));
			}
		}
	}
}
