/*
 * On click, resets the owning TimeSelectView to midnight. The picker shows 00:00, the stored
 * calendar is parsed again from "00:00", and any listener is told the time was cleared.
 */
package com.example.litiantc_android.myui;

import android.view.View;

import com.example.litiantc_android.DateUtils;

class ClearTimeListener implements View.OnClickListener {
    final TimeSelectView owner;

    ClearTimeListener(TimeSelectView timeSelectView) {
        this.owner = timeSelectView;
    }

    public void onClick(View view) {
        this.owner.timePicker.setCurrentHour(0);
        this.owner.timePicker.setCurrentMinute(0);
        this.owner.calendar = DateUtils.parseTime("00:00");
        if (this.owner.selectListener != null) {
            // A null calendar tells the listener the time was cleared.
            this.owner.selectListener.onTimeSelected(true, null);
        }
    }
}
