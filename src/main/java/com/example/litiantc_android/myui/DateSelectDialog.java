/*
 * Shows a date picker in an AlertDialog and keeps the last in-range date in selected. show
 * inflates the layout, seeds the picker from the initial date via initPicker, and builds a dialog
 * whose title is title plus the formatted date. Each picker change lands in onDateChanged, which
 * rebuilds the date from the picker. If isBeforeMin or isAfterMax rejects it, the picker is reset
 * to selected; otherwise the date is accepted and the dialog is retitled.
 */
package com.example.litiantc_android.myui;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.litiantc_android.DateUtils;
import com.example.litiantc_android.R;

import java.util.Calendar;

/**
 * 弹窗实现日期选择
 *
 */

public class DateSelectDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {


	//DatePicker:日期选择器
	private DatePicker datePicker;
	Calendar selected = null;
	private Calendar initialDate;
	private Calendar minDate = null;
	private Calendar maxDate = null;
	private TimeTextCallback rangeListener = null;

	private Activity activity;
	private TextView msgView = null;
	private AlertDialog dialog;
	//最开始弹窗的标题字样
	private String title = "";

	public DateSelectDialog(Activity activity, Calendar initialDate, Calendar min, Calendar max, String title) {
		this.activity = activity;
		this.initialDate = initialDate;
		if (title != null) {
			this.title = title;
		}
		if (min != null) {
			minDate = min;
		}
		if (max != null) {
			maxDate = max;
		}
	}

	public AlertDialog show(TextView tv) {
		//弹出选择时间窗口
		LinearLayout datetime = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_date, null);
		msgView = (TextView) datetime.findViewById(R.id.time_msg);
		datePicker = (DatePicker) datetime.findViewById(R.id.datepicker);
		initPicker(datePicker);



		// initPicker must run before this, since the title formats selected, which is null until
		// then.
		dialog = new AlertDialog.Builder(activity)
				.setTitle(title + DateUtils.formatDate(selected))
				.setView(datetime)
				.setPositiveButton("设置",new SetTextClickListener(this,tv))
				.setNegativeButton("取消",new EmptyDialogClickListener(this))
				.show();
		// Runs only after dialog is assigned, because onDateChanged calls dialog.setTitle. The
		// arguments are ignored, and the call checks the initial date against the range.
		onDateChanged(null, 0, 0, 0);
		return dialog;
	}

	public void initPicker(DatePicker datePicker) {
		selected = initialDate;
		datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH), this);
	}

	public void setRangeListener(TimeTextCallback listener) {
		if (listener != null) {
			rangeListener = listener;
		}
	}
	//前置判断、使用Calendar类的前面日期比后面的日期在时间上要前
	public boolean isBeforeMin(Calendar selected) {
		// When a range listener is set, it is given the message view to report the limit. msgView
		// is null until show runs.
		if (minDate != null && selected.before(minDate)) {
			if (rangeListener != null) {
				rangeListener.onBeforeMin(msgView, minDate);
			}
			return true;
		}
		return false;
	}
	//后置判断
	public boolean isAfterMax(Calendar selected) {
		if (maxDate != null && selected.after(maxDate)) {
			if (rangeListener != null) {
				rangeListener.onAfterMax(msgView, maxDate);
			}
			return true;
		}
		return false;
	}


	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		//创建一个Calendar 的对象
		Calendar _selected = Calendar.getInstance();
		//清理
		_selected.clear();
		_selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		//判断有没有超出范围
		if (isBeforeMin(_selected) || isAfterMax(_selected)) {
			datePicker.init(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH), this);
		} else {
			selected = _selected;
			dialog.setTitle(title + DateUtils.formatDate(selected));
		}
	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}
}
