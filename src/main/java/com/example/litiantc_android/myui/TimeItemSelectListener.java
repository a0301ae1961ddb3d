package com.example.litiantc_android.myui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Map;

/**
 * Receives a chosen time-list row: its position and id, the backing list of maps, and the popup
 * that showed it.
 */
public interface TimeItemSelectListener {
    void onItemChosen(AdapterView<?> adapterView, View view, int position, long id, ArrayList<Map<String, String>> items, PopupWindow popupWindow);
}
