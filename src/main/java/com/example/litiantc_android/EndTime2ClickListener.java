/*
 * Opens the end-time picker for rental period 2 of AddCar_Main. A click first checks period 2's
 * box, then refuses with a popup when period 1 already runs past 23:50. Otherwise it builds a
 * TimeSelectDialog whose first two Calendars come either from fixed times or from the start and
 * end texts. Range results go to TimeValidationHint, and the dialog is shown against endTime2.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.TimeSelectDialog;

import java.util.Calendar;

/**
 * 结束时间点击监听器。
 * 1. 复选框未选中时不处理点击事件。
 * 2. 出租时间1超过23:50且"全天时间出租"已被选中时，弹出提示框告知用户。
 * 3. 否则根据开始时间和结束时间创建结束时间选择器，并绑定到结束时间视图。
 */
class EndTime2ClickListener implements View.OnClickListener {
    /**
     * Source of the checkboxes, time views and defaultTime, all read again on each click; nothing
     * is cached between clicks.
     */
    final AddCar_Main owner;

    EndTime2ClickListener(AddCar_Main owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while period 2 is unchecked.
        if (!owner.period2Check.isChecked()) {
            return;
        }


        // Blocked only when period 1 is checked and ends after 23:50.
        if (DateUtils.parseTime("23:50").before(DateUtils.parseTime(owner.endTime1.getText().toString())) && owner.period1Check.isChecked()) {
            // The test is strict: an end of exactly 23:50 still opens the picker, while 23:55 with
            // period 1 checked shows this notice, which EndTime2DialogCallback closes.
            DialogPopupWindow.show(owner, "提示", "出租时间1已经超过23:50！已选择全天时间出租,", null, null, "确定", new EndTime2DialogCallback(this));
        } else {
            // Time selection logic
            TimeSelectDialog timePicker;
            // While the start time still equals defaultTime, the picker gets fixed 01:00, 01:00
            // and 23:59 arguments instead of values from the start time.
            if (owner.startTime2.getText().equals(owner.defaultTime)) {
                // Start time is still the default value
                timePicker = new TimeSelectDialog(owner, DateUtils.parseTime("01:00"), DateUtils.parseTime("01:00"), DateUtils.parseTime("23:59"), "结束时间");
            } else {
                Calendar minTime = null;
                // If the end is not before the start, the picker opens from the current end;
                // otherwise it opens from the start. For example, start 08:00 with end 06:00 opens
                // at 08:00. The start time is the second argument either way.
                if (DateUtils.parseTime(owner.endTime2.getText().toString()).compareTo(DateUtils.parseTime(owner.startTime2.getText().toString())) >= 0) {
                    minTime = DateUtils.parseTime(owner.startTime2.getText().toString());
                    // Example: start 08:00 with end 10:00 passes 10:00 and then 08:00, with no
                    // third bound.
                    timePicker = new TimeSelectDialog(owner, DateUtils.parseTime(owner.endTime2.getText().toString()), minTime, null, "结束时间");

                } else {
                    minTime = DateUtils.parseTime(owner.startTime2.getText().toString());
                    timePicker = new TimeSelectDialog(owner, minTime, minTime, null, "结束时间");

                }

            }
            // Range feedback from the picker goes to TimeValidationHint.
            timePicker.setRangeListener(new TimeValidationHint(this));
            // Bind the picker to the end time view
            timePicker.show(owner.endTime2);
        }
    }
}
