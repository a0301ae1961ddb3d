/*
 * Inline time picker panel with cancel, confirm and a third button, usable as ExpandTabView tab
 * content. The picker starts at calendar, and onTimeChanged writes every picker change into
 * selected. The button listeners read these package-private fields and selectListener.
 */
package com.example.litiantc_android.myui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import com.example.litiantc_android.DateUtils;
import com.example.litiantc_android.R;

import java.util.Calendar;

public class TimeSelectView extends RelativeLayout implements TimePicker.OnTimeChangedListener, TabContent {
	//TimePicker:时间选择器  TabContent:用于判断在父View中是否已经产生页面切换
	TimePicker timePicker = null;
	Calendar calendar = null;
	Calendar selected = null;
	private Context context;
	private Button cancelButton = null;
	private Button confirmButton = null;
	OnTimeSelectedListener selectListener;

	public TimeSelectView(Context context, Calendar time) {
		super(context);
		// With no time given, calendar comes from parsing 00:00 and selected stays null until the
		// picker first changes.
		if (time == null) {
			calendar = DateUtils.parseTime("00:00");
		} else {
			calendar = time;
			// Both fields now point at the same Calendar, so onTimeChanged also changes calendar,
			// which is what the cancel button resets the picker to.
			selected = calendar;
		}
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);    //android.content.Context.LAYOUT_INFLATER_SERVICE apk中经常会用到LayoutInflater，而它只能通过Context才能获取的到。需要使用LayoutInflate的语句为inflate = LayoutInflate.from(content);
		View v = inflater.inflate(R.layout.view_timeselect, this, true);      //inflate(int resource, ViewGroup root, boolean attachToRoot)
		timePicker = (TimePicker) v.findViewById(R.id.view_timeselect_timepicker);
		timePicker.setIs24HourView(true); //设置为24小时制
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		timePicker.setOnTimeChangedListener(this);
		//退出
		cancelButton = (Button) v.findViewById(R.id.view_timeselect_cancelbt);
		cancelButton.setOnClickListener(new TimeSelectCancelListener(this));
		//响应
		confirmButton = (Button) v.findViewById(R.id.view_timeselect_yesbt);
		confirmButton.setOnClickListener(new TimeConfirmListener(this));
		v.findViewById(R.id.view_timeselect_hfmr).setOnClickListener(new ClearTimeListener(this));

		setBackgroundResource(R.color.white);


	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		if(selected==null){
			// A first change creates the Calendar from text. Hour 9 and minute 5 give the string
			// 9:5, without zero padding.
			selected=DateUtils.parseTime(hourOfDay+":"+minute);
		}else{
			// Later changes edit selected in place, so anyone holding that Calendar sees the
			// update.
			selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
			selected.set(Calendar.MINUTE, minute);
		}

	}

	public void setOnSelectListener(OnTimeSelectedListener l){
		selectListener=l;
	}
}
