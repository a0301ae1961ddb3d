package com.example.litiantc_android.myui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.example.litiantc_android.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Shows a list of times in a centred popup and reports a tap through a TimeItemSelectListener. A
 * null list instead shows a one-button DialogPopupWindow whose button closes it. When the list is
 * shown, the activity is dimmed to 40% alpha and RestoreAlphaDismissListener resets it when the
 * popup closes.
 */
public class TimeSelectPopup extends PopupWindow {

    public static void show(ArrayList<Map<String, String>> mlist, Activity activity, View anchor,
                            final TimeItemSelectListener timeitemselectlistener) {
        // Only null takes this path. An empty list still opens an empty popup.
        if (mlist == null) {
            DialogPopupWindow.show(activity, "已满", "该车库已停止停车", "确定", new DismissOnActionListener(), null, null);
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_timeselect, null);
        // Sized to 80% of the display width and 60% of its height.
        final PopupWindow popup = new PopupWindow(contentView, (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8d), (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.6d));
        final ListView listview = (ListView) contentView.findViewById(R.id.popuwindow_timeselect_list);
        // Each map's "txt" value fills the row's text view, and a map without that key shows a
        // blank row.
        listview.setAdapter(new SimpleAdapter(activity, mlist, R.layout.popupwindow_timeselect_list_item, new String[]{"txt"}, new int[]{R.id.popupwindow_timeselect_list_item_txt}));
        // Without a listener, tapping a row has no effect beyond the list's own handling.
        if (timeitemselectlistener != null) {
            listview.setOnItemClickListener(new TimeItemClickListener(popup, timeitemselectlistener, listview, mlist));
        }
        popup.setOnDismissListener(new RestoreAlphaDismissListener(activity));
        popup.setTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The dim is applied after the popup is shown. Closing the popup by any route runs the
        // dismiss listener that resets it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().setAttributes(lp);
    }
}
