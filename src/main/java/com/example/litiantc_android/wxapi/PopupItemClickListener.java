/*
 * Handles a pick from the time-slot popup opened by TimePickClickListener. The chosen slot's
 * "number" value is stored as the tag of the activity's dingdan_detail_lksj_txt view and its "txt"
 * value as the shown text, and then the popup is closed. TimeRangeWatcher later reads that tag as
 * a count of minutes.
 */
package com.example.litiantc_android.wxapi;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Map;

class PopupItemClickListener implements com.example.litiantc_android.myui.TimeItemSelectListener {

    /**
     * the click listener that opened the popup
     */
    final TimePickClickListener parent;
    /**
     * constructor
     * @param parent the click listener that opened the popup
     */
    PopupItemClickListener(TimePickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemChosen(AdapterView<?> parent, View v,
                             int position, long id, ArrayList<Map<String, String>> timeSlots,
                             PopupWindow timePicker) {
        // The tag is set before setText, so a text watcher that fires on the text change and reads
        // this tag already sees the new value.
        this.parent.activity.dingdan_detail_lksj_txt.setTag(timeSlots.get(position).get("number"));
        this.parent.activity.dingdan_detail_lksj_txt.setText(timeSlots.get(position).get("txt"));
        timePicker.dismiss();
    }
}
