package com.example.litiantc_android.myui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Map;

/**
 * Item click listener for the time-list popup. It closes the popup, then hands the tap to a
 * TimeItemSelectListener along with the list view, the item data and the window.
 */
final class TimeItemClickListener implements AdapterView.OnItemClickListener {
    final PopupWindow window;
    final TimeItemSelectListener listener;
    final ListView listView;
    final ArrayList<Map<String, String>> items;

    TimeItemClickListener(PopupWindow popupWindow, TimeItemSelectListener timeItemSelectListener, ListView listView, ArrayList<Map<String, String>> items) {
        this.window = popupWindow;
        this.listener = timeItemSelectListener;
        this.listView = listView;
        this.items = items;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The window is dismissed first, so the callback receives an already closed window. The
        // view passed on is the whole ListView, not the tapped row. A null listener would throw
        // here, which is why TimeSelectPopup only attaches this when one is given.
        this.window.dismiss();
        this.listener.onItemChosen(adapterView, this.listView, position, id, this.items, this.window);
    }
}
