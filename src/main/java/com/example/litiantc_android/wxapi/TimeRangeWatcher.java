/*
 * Recomputes the price and the start and end times on screen whenever the watched text changes,
 * using the charging mode from cheKuBean.getCzfs() and the unit price getJg(). It first resets
 * dnow to the current minute. In the hourly mode it reads the minute count stored as the tag of
 * dingdan_detail_lksj_txt, and in the daily and monthly modes it parses the changed text itself as
 * the end date. Each branch writes the end time into the activity's dingdan_detail_lksj field, the
 * price to the je view with two decimals, and dnow and the end time to the start and end views.
 */
package com.example.litiantc_android.wxapi;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.example.litiantc_android.DateUtils;
import com.example.litiantc_android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class TimeRangeWatcher implements TextWatcher {
    /**
     * the payment activity
     */
    final WXPayEntryActivity activity;
    /**
     * constructor
     * @param activity the payment activity
     */
    TimeRangeWatcher(WXPayEntryActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String nowStr = formatter.format(date);
        activity.dnow = DateUtils.parseDateTime(nowStr);
        if (activity.cheKuBean.getCzfs().equals("按时收费")) {
            // PopupItemClickListener sets this tag, and while it is still null no slot has been
            // picked and nothing is updated.
            String minutes = (String) activity.dingdan_detail_lksj_txt.getTag();
            if (minutes != null) {
                int min = Integer.parseInt(minutes);
                Calendar plus = DateUtils.parseDateTime(DateUtils.formatDateTime(activity.dnow));

                DateUtils.formatDateTime(plus);
                // The end is now plus the chosen minutes, limited to getCzsj2() on today's date.
                // For example, now 17:30 with 120 minutes gives 19:30, and with getCzsj2() at
                // 18:00 that is after the limit, so 18:00 is used.
                plus.add(Calendar.MINUTE, min);

                Calendar end = DateUtils.parseDateTime(DateUtils.formatDate(activity.dnow) + " " + activity.cheKuBean.getCzsj2());
                DateUtils.formatDateTime(end);
                if (plus.after(end)) {
                    activity.dingdan_detail_lksj = DateUtils.formatDateTime(end);
                }else{
                    activity.dingdan_detail_lksj = DateUtils.formatDateTime(plus);
                }
                // The price is based on the chosen minutes rather than the possibly limited end. A
                // getJg() of 6 per 60 minutes and 90 minutes gives 6 / 60 * 90 = 9, shown as
                // "9.00".
                float je = (float) (Double.parseDouble("" + activity.cheKuBean.getJg())
                        / 60.0 * min);
                String priceText = String.format("%.2f", je);
                TextView price = (TextView) activity.findViewById(R.id.je);

                price.setText(priceText);
                TextView startView = (TextView) activity.findViewById(R.id.dingdan_detail_startdTCSJ);
                startView.setText(DateUtils.formatDateTime(activity.dnow));
                TextView endView = (TextView) activity.findViewById(R.id.dingdan_detail_endTCSJ);
                endView.setText(activity.dingdan_detail_lksj);
            }
        } else if (activity.cheKuBean.getCzfs().equals("按天收费")) {
            Calendar cal = DateUtils.parseDate(DateUtils.formatDate(activity.dnow));
            Calendar end = DateUtils.parseDate(s.toString());
            // Both dates are at midnight, so the difference counts whole days. An end date three
            // days after today gives 3, and with getJg() of 10 a price of "30.00", while choosing
            // today gives 0 days and "0.00".
            long distance = end.getTimeInMillis() - cal.getTimeInMillis();
            double day = Math.ceil(distance / (1000l * 60 * 60 * 24));
            float je = (float) (day * Double.parseDouble("" + activity.cheKuBean.getJg()));
            String priceText = String.format("%.2f", je);
            // The end time shown is the last minute of the chosen date.
            activity.dingdan_detail_lksj = s + " 23:59";
            TextView price = (TextView) activity.findViewById(R.id.je);
            price.setText(priceText);
            TextView startView = (TextView) activity.findViewById(R.id.dingdan_detail_startdTCSJ);
            startView.setText(DateUtils.formatDateTime(activity.dnow));
            TextView endView = (TextView) activity.findViewById(R.id.dingdan_detail_endTCSJ);
            endView.setText(activity.dingdan_detail_lksj);
        } else if (activity.cheKuBean.getCzfs().equals("按月收费")) {
            Calendar cal = DateUtils.parseDate(DateUtils.formatDate(activity.dnow));
            Calendar end = DateUtils.parseDate(s.toString());
            long distance = end.getTimeInMillis() - cal.getTimeInMillis();
            double day = Math.ceil(distance / (1000l * 60 * 60 * 24));
            // The monthly price treats getJg() as the charge for 30 days, so 15 days at 300 gives
            // 15 * 300 / 30 = "150.00".
            float je = (float) (day
                    * Double.parseDouble("" + activity.cheKuBean.getJg()) / 30);
            String priceText = String.format("%.2f", je);
            activity.dingdan_detail_lksj = s + " 23:59";
            TextView price = (TextView) activity.findViewById(R.id.je);
            price.setText(priceText);
            TextView startView = (TextView) activity.findViewById(R.id.dingdan_detail_startdTCSJ);
            startView.setText(DateUtils.formatDateTime(activity.dnow));
            TextView endView = (TextView) activity.findViewById(R.id.dingdan_detail_endTCSJ);
            endView.setText(activity.dingdan_detail_lksj);
        }

    }
    @Override
    public void afterTextChanged(Editable arg0) {

    }

}
