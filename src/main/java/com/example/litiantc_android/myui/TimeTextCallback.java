package com.example.litiantc_android.myui;

import android.widget.TextView;

import java.util.Calendar;

/**
 * Hooks for showing a hint when a time falls after a maximum or before a minimum.
 */
public interface TimeTextCallback {
    void onAfterMax(TextView hintView, Calendar max);

    void onBeforeMin(TextView hintView, Calendar min);
}
