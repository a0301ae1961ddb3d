/*
 * Reacts to AddCar_Main's period 2 checkbox by reading period1Check, endTime1 and the time 2
 * views, then either recoloring those views or reversing the change. Checking is refused when
 * period 1 is on and ends after 23:50. Unchecking is refused when period 1 is off, so at least one
 * period always stays selected. The setChecked calls inside the handler re-enter it, and the
 * branches depend on that re-entry.
 */
package com.example.litiantc_android;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.litiantc_android.myui.DialogPopupWindow;

/**
 * Toggles period 2, as Period1CheckListener toggles period 1.
 */
class Period2CheckListener implements CompoundButton.OnCheckedChangeListener {
	final AddCar_Main activity;
	
	
	Period2CheckListener(AddCar_Main activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// If period 1 is checked and ends after 23:50, period 2 is refused and unchecked.
			boolean period1PastLimit = DateUtils.parseTime("23:50").before(DateUtils.parseTime(activity.endTime1.getText().toString()));
			boolean period1Checked = activity.period1Check.isChecked();
			if (period1PastLimit && period1Checked) {
				DialogPopupWindow.show(activity,
						"提示", "出租时间2已经超过23:50！已选择全天时间出租,",
						null, null, "确定", new Period2DialogCallback(this));
				// With period 1 checked, this re-entry takes the unchecked branch and applies the
				// gray_font2 coloring, so the refused period shows as inactive.
				activity.period2Check.setChecked(false);
			} else {
				// gray_font1 marks time 2 as in use; the unchecked branch colors the same three
				// views with gray_font2.
				activity.startTime2.setTextColor(activity.getResources()
						.getColor(R.color.gray_font1));
				activity.endTime2.setTextColor(activity.getResources()
						.getColor(R.color.gray_font1));
				if (activity.startTime2.getText().toString().equals(activity.defaultTime)) {
					activity.startTime2.setText(activity.startTime2.getText().toString());
				}
				((TextView) activity.findViewById(R.id.addcar_main_czsj_time2_z))
						.setTextColor(activity.getResources().getColor(
								R.color.gray_font1));

			}

		} else {
			// Unchecking the only selected period re-checks it, which re-enters this method with
			// isChecked true.
			if (!activity.period1Check.isChecked()) {
				activity.period2Check.setChecked(true);
			} else {
				activity.startTime2.setTextColor(activity.getResources().getColor(R.color.gray_font2));
				activity.endTime2.setTextColor(activity.getResources().getColor(R.color.gray_font2));
				((TextView) activity.findViewById(R.id.addcar_main_czsj_time2_z))
						.setTextColor(activity.getResources().getColor(
								R.color.gray_font2));
			}
		}
	}
}
