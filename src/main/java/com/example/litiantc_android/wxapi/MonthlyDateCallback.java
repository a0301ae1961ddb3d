/*
 * Writes a date into a text view when a picked time falls outside its limits. A time before the
 * minimum gets a fixed warning text. A time after the maximum gets that date as formatted by
 * DateUtils. The field keeps the TimePickClickListener that opened the dialog.
 */
package com.example.litiantc_android.wxapi;

import android.widget.TextView;

import com.example.litiantc_android.DateUtils;

import java.util.Calendar;

class MonthlyDateCallback implements com.example.litiantc_android.myui.TimeTextCallback {

    /**
     * the click listener that opened the dialog
     */
    final TimePickClickListener parent;
    /**
     * constructor
     * @param parent the click listener that opened the dialog
     */
    MonthlyDateCallback(TimePickClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onBeforeMin(TextView tv, Calendar limit) {
        tv.setText("不能选择当前之间之前!");
    }
    @Override
    public void onAfterMax(TextView tv, Calendar date) {
        // The empty-string prefix turns the result into a String; a null from formatDate would
        // show as the text null.
        tv.setText("" + DateUtils.formatDate(date));
    }
}
