/*
 * Keeps period 2's end on or after the watched text. Every change is parsed and compared with
 * endTime2, and a start that reaches or passes the end is copied into it. Only onTextChanged does
 * any work.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

/**
 * 开始时间文本变化监听器。
 * 当开始时间 >= 结束时间时，自动将结束时间调整为开始时间，
 * 确保时间范围的有效性。
 */
class EndTime2SyncWatcher implements TextWatcher {
    final AddCar_Main owner;

    EndTime2SyncWatcher(AddCar_Main owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every edit of the start time text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Parse start time and end time as Calendar objects
        Calendar startTime = DateUtils.parseTime(s.toString());
        Calendar endTime = DateUtils.parseTime(owner.endTime2.getText().toString());
        // If start time is after or equal to end time, adjust end time to match start time
        if (startTime.compareTo(endTime) >= 0) {
            Calendar calendar = DateUtils.parseTime(s.toString());
            owner.endTime2.setText(DateUtils.formatTime(calendar));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
