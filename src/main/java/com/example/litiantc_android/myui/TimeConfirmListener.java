package com.example.litiantc_android.myui;

import android.view.View;

import java.util.Calendar;

/**
 * Commits the time being chosen in TimeSelectView. It copies the hour and minute of selected into
 * the picker, stores selected as the confirmed calendar, and reports it to any listener.
 */
class TimeConfirmListener implements View.OnClickListener {
    final TimeSelectView owner;

    TimeConfirmListener(TimeSelectView timeSelectView) {
        this.owner = timeSelectView;
    }

    public void onClick(View view) {
        this.owner.timePicker.setCurrentHour(this.owner.selected.get(Calendar.HOUR_OF_DAY));
        this.owner.timePicker.setCurrentMinute(this.owner.selected.get(Calendar.MINUTE));
        // This shares the same Calendar object rather than copying it, so later changes to
        // selected also show in calendar.
        this.owner.calendar = this.owner.selected;
        if (this.owner.selectListener != null) {
            this.owner.selectListener.onTimeSelected(true, this.owner.calendar);
        }
    }
}
