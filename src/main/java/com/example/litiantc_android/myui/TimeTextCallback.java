package com.example.litiantc_android.myui;

import android.widget.TextView;

import java.util.Calendar;

public interface TimeTextCallback {
    void onTimeReset(TextView textView, Calendar calendar);

    void onTimeSet(TextView textView, Calendar calendar);
}
