/*
 * Opens the end-date picker for AddCar_Main, always with a lower bound of one day after the date
 * shown in the start field.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.DateSelectDialog;

import java.util.Calendar;

class EndDateClickListener implements View.OnClickListener {
    final AddCar_Main activity;

    EndDateClickListener(AddCar_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DateSelectDialog dialog;
        // An end date not before the start stays the picker's initial value; otherwise the picker
        // opens on start plus one day, so a start on the 10th with an end on the 5th opens on the
        // 11th.
        if (DateUtils.parseDate(activity.endDateText.getText().toString()).compareTo(DateUtils.parseDate(activity.startDateText.getText().toString())) >= 0) {
            Calendar ca = DateUtils.parseDate(activity.startDateText.getText().toString());
            ca.add(Calendar.DAY_OF_MONTH, 1);
            dialog = new DateSelectDialog(activity, DateUtils.parseDate(activity.endDateText.getText().toString()), ca, null, "结束时间");
        } else {
            Calendar ca = DateUtils.parseDate(activity.startDateText.getText().toString());
            ca.add(Calendar.DAY_OF_MONTH, 1);
            dialog = new DateSelectDialog(activity, ca, ca, null, "结束时间");
        }
        // Range errors from the dialog go to DateRangeErrorListener, which is given this listener.
        dialog.setRangeListener(new DateRangeErrorListener(this));
        dialog.show(activity.endDateText);
    }
}
