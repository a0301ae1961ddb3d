/*
 * Handles clicks on AddCar_Main's second start time. It reads period1Check, period2Check, endTime1
 * and startTime2, and either shows a notice or opens a TimeSelectDialog that writes into
 * startTime2. The two picker branches differ only in the time the picker opens at and in the range
 * listener they attach: TimeHintListener for the first pick and TimePickerHints for later picks.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.TimeSelectDialog;

import java.util.Calendar;

//Opens the start time picker, or a notice when time 1 is already past 23:50
class StartTime2ClickListener implements View.OnClickListener {

    final AddCar_Main activity;

    StartTime2ClickListener(AddCar_Main activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // The click does nothing unless the second time slot is checked.
        if(activity.period2Check.isChecked() )
        {
            // Times are compared as Calendars from DateUtils.parseTime. With endTime1 at 23:55 the
            // check below is true; 23:50 itself is not before 23:50, so it still allows a pick.
            Calendar time23_50=DateUtils.parseTime("23:50");
            // Period 1 checked and ending after 23:50 leaves no room for a second start, so only a
            // notice is shown.
            if(time23_50.before(DateUtils.parseTime( activity.endTime1.getText().toString())) && activity.period1Check.isChecked())
            {
                // The notice's callback only closes the notice, so startTime2 keeps its text.
                DialogPopupWindow.show(activity, "提示", "出租时间1已经超过23:50！已选择全天时间出租,", null, null, "确定", new StartTime2DialogCallback(this));
            }else
            {
                // Still the default text means no second start has been picked yet.
                if(activity.startTime2.getText().toString().equals(activity.defaultTime))
                {
                    Calendar strTime = DateUtils.parseTime(activity.endTime1.getText().toString());
                    // The picker opens at time 1 and allows time 1 through 23:59.
                    TimeSelectDialog pickTime = new TimeSelectDialog(activity, strTime, strTime, DateUtils.parseTime("23:59"), "开始时间");
                    pickTime.setRangeListener( new TimeHintListener(this) );
                    pickTime.show( activity.startTime2);
                }
                else
                {
                    // endTime1 is parsed again on every click, so any change to it since the last
                    // pick moves the lower bound.
                    Calendar  strTime = DateUtils.parseTime(activity.endTime1.getText().toString());
                    Calendar  selectedStartTime = DateUtils.parseTime( activity.startTime2.getText().toString());

                    // The picker opens at the second start picked earlier. The allowed range is
                    // still time 1 through 23:59.
                    TimeSelectDialog pickTime = new TimeSelectDialog(activity,selectedStartTime , strTime,DateUtils.parseTime("23:59") , "开始时间");
                    pickTime.setRangeListener(new TimePickerHints(this) );
                    pickTime.show( activity.startTime2);
                }
            }
        }
    }
}
