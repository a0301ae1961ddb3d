/*
 * Opens a picker chosen by the charging mode string from cheKuBean.getCzfs(), after first
 * resetting the activity's dnow to the current minute. In the hourly mode it builds timeSlots
 * between the current time of day and getCzsj2(), then shows them in a popup whose choice goes to
 * PopupItemClickListener. In the daily and monthly modes it opens a DateSelectDialog bounded by
 * today and the getCzsj2() date. The dialog's pick goes to DailyDateCallback or
 * MonthlyDateCallback. A mode matching none of the three strings leaves the click without effect.
 */
package com.example.litiantc_android.wxapi;

import android.view.View;
import android.widget.TextView;

import com.example.litiantc_android.DateUtils;
import com.example.litiantc_android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class TimePickClickListener implements View.OnClickListener {
    /**
     * the payment activity
     */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    TimePickClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Date date=new Date(System.currentTimeMillis());
        // Formatting to minute precision and parsing back drops seconds and milliseconds, so dnow
        // falls on a whole minute.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowStr=formatter.format(date);
        activity.dnow = DateUtils.parseDateTime(nowStr);
        if (activity.cheKuBean.getCzfs().equals("按时收费")) {
            // Both ends are parsed as times of day, so the list spans from now's time of day to
            // getCzsj2() without regard to the date.
            activity.timeSlots = DateUtils
                    .buildDurationList(DateUtils.parseTime(DateUtils.formatTime(activity.dnow)),
                            DateUtils.parseTime(activity.cheKuBean.getCzsj2()));
            com.example.litiantc_android.myui.TimeSelectPopup.show(activity.timeSlots, activity,
                    activity.findViewById(R.id.dingdan_detail_selecttime_lin),
                    new PopupItemClickListener(this));

        } else if (activity.cheKuBean.getCzfs().equals("按天收费")) {
            // Today's date without its time part is the earliest selectable day, and the date
            // currently shown in dingdan_detail_lksj_txt is given to the dialog as its initial
            // value.
            Calendar startC = DateUtils.parseDate(DateUtils.formatDate(activity.dnow));
            Calendar limitDate = DateUtils.parseDate(activity.cheKuBean.getCzsj2());
            com.example.litiantc_android.myui.DateSelectDialog dialog = new com.example.litiantc_android.myui.DateSelectDialog(
                    activity, DateUtils
                    .parseDate(activity.dingdan_detail_lksj_txt.getText().toString()),startC,
                    limitDate, "");
            // The dialog reports the chosen range to this callback, and show attaches it to the
            // dingdan_detail_lksj view.
            dialog.setRangeListener(new DailyDateCallback(this));
            dialog.show((TextView) activity.findViewById(R.id.dingdan_detail_lksj));
        } else if (activity.cheKuBean.getCzfs().equals("按月收费")) {
            Calendar startC = DateUtils.parseDate(DateUtils.formatDate(activity.dnow));
            Calendar limitDate = DateUtils.parseDate(activity.cheKuBean.getCzsj2());
            com.example.litiantc_android.myui.DateSelectDialog dialog = new com.example.litiantc_android.myui.DateSelectDialog(
                    activity, DateUtils.parseDate(activity.dingdan_detail_lksj_txt
                    .getText().toString()),startC, limitDate,"");
            // The monthly mode uses the same dialog and bounds as the daily one and differs only
            // in the callback.
            dialog.setRangeListener(new MonthlyDateCallback(this));
            dialog.show((TextView) activity.findViewById(R.id.dingdan_detail_lksj));
        }
    }
}
