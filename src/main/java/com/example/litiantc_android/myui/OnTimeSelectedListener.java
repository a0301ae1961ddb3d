package com.example.litiantc_android.myui;

import java.util.Calendar;

/**
 * Receives a time from TimeSelectView's buttons, which always pass true for selected.
 */
public interface OnTimeSelectedListener {
    void onTimeSelected(boolean selected, Calendar calendar);
}
