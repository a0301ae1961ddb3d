package com.example.litiantc_android.myui;

import android.view.View;

/**
 * Applies the pending selection to the picker, makes it the current value, then notifies the
 * listener.
 */
class TimeConfirmListener implements View.OnClickListener {
    final TimeSelectView owner;

    TimeConfirmListener(TimeSelectView timeSelectView) {
        this.owner = timeSelectView;
    }

    public void onClick(View view) {
        // Calendar fields 11 and 12 are hour-of-day and minute, so the picker gets a 24-hour
        // value.
        this.owner.timePicker.setCurrentHour(this.owner.selected.get(11));
        this.owner.timePicker.setCurrentMinute(this.owner.selected.get(12));
        // Both fields now refer to the same Calendar object.
        this.owner.calendar = this.owner.selected;
        if (this.owner.selectListener != null) {
            this.owner.selectListener.onTimeSelected(true, this.owner.calendar);
        }
    }
}
