/*
 * Shows a 24-hour time picker in an AlertDialog and keeps the last in-range time in selected,
 * which TimeDialogConfirmListener writes to the caller's TextView. show builds the dialog with the
 * picker listener already attached, then seeds the picker from initialTime. onTimeChanged rebuilds
 * a time from the picker and resets the picker to selected when isBeforeMin or isAfterMax rejects
 * it. Otherwise it stores the time and retitles the dialog as HH:mm.
 */
package com.example.litiantc_android.myui;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.litiantc_android.DateUtils;
import com.example.litiantc_android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeSelectDialog implements TimePicker.OnTimeChangedListener {
	//成员变量
	Calendar selected = null;
	private TimePicker timePicker; //TimePicker:时间选择器
	private Calendar initialTime;
	private Calendar minTime = null;
	private Calendar maxTime = null;
	private TimeTextCallback rangeListener = null;

	private TextView msgView = null;//消息

	private String title = "";
	private AlertDialog dialog;
	private Activity activity;

	public TimeSelectDialog(Activity activity, Calendar initialTime, Calendar min, Calendar max, String title) {
		this.activity = activity;
		this.initialTime = initialTime;
		// selected and initialTime start as the same Calendar object, so the confirm button has a
		// value even if the picker is never moved.
		selected = this.initialTime;


		if (title != null) {
			this.title = title;
		}
		if (min != null) {
			minTime = min;
		}
		if (max != null) {
			maxTime = max;
		}
	}

	public AlertDialog show(TextView tv) {
		LinearLayout timeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_time, null);
		msgView = (TextView) timeLayout.findViewById(R.id.time_msg);
		timePicker = (TimePicker) timeLayout.findViewById(R.id.timepicker);
		timePicker.setIs24HourView(true);
		timePicker.setOnTimeChangedListener(this);
		// dialog is assigned before initPicker, because any onTimeChanged call triggered while
		// seeding reads dialog.
		dialog = new AlertDialog.Builder(activity)
				.setTitle(title + DateUtils.formatTime(selected))
				.setView(timeLayout)
				.setPositiveButton("设置", new TimeDialogConfirmListener(this, tv))
				.setNegativeButton("取消", new TimeDialogCancelListener(this))
				.show();
		initPicker(timePicker);
		return dialog;

	}

	/**
	 * Works on the field set in show. The argument is not read.
	 */
	public void initPicker(TimePicker timePicker) {
		this.timePicker.setCurrentHour(initialTime.get(Calendar.HOUR_OF_DAY));       //初始化设置当前小时
		this.timePicker.setCurrentMinute(initialTime.get(Calendar.MINUTE));
	}

	public void setRangeListener(TimeTextCallback listener) {
		if (listener != null) {
			rangeListener = listener;
		}
	}

	public boolean isBeforeMin(Calendar selected) {
		if (minTime != null && selected.before(minTime)) {
			if (rangeListener != null) {
				rangeListener.onBeforeMin(msgView, minTime);
			}
			return true;
		}
		return false;
	}

	public boolean isAfterMax(Calendar selected) {
		if (maxTime != null && selected.after(maxTime)) {
			if (rangeListener != null) {
				rangeListener.onAfterMax(msgView, maxTime);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		Calendar _selected = Calendar.getInstance();
		// clear resets every field and then only hour and minute are set. minTime and maxTime are
		// compared as whole Calendars, date included, against this cleared date.
		_selected.clear();
		_selected.set(Calendar.HOUR, timePicker.getCurrentHour());//对Calender里的属性设置
		_selected.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		if (isBeforeMin(_selected) || isAfterMax(_selected)) {  //超出范围则恢复上次的选择
			// Restores the last accepted time. By now the range listener has already been told
			// through msgView.
			timePicker.setCurrentHour(selected.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(selected.get(Calendar.MINUTE));
		} else {
			selected = _selected;   //更新选中
			dialog.setTitle(title + sdf.format(selected.getTime()));
		}

	}

}
