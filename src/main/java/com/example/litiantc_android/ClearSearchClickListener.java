/*
 * Closes the place search: hides the suggestion panel, empties and unfocuses the search box, hides
 * the soft keyboard and reloads the car-park list.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 车库搜关闭单击事件
 *
 */
class ClearSearchClickListener implements View.OnClickListener {
    final Map_Main mainActivity;
    ClearSearchClickListener(Map_Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.findViewById(R.id.map_lin_jyss).setVisibility(View.GONE);
        // Setting selectedIndex back to 0 lets the next location fix recentre the map on the
        // device and replace currentLatLng, since MyLocationReceiver only does that while it is 0.
        mainActivity.selectedIndex=0;
        ((EditText) mainActivity.findViewById(R.id.map_ed_jy)).setText("");
        ((EditText) mainActivity.findViewById(R.id.map_ed_jy)).clearFocus();
        mainActivity.baiduMap.clear();
        InputMethodManager imm=(InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainActivity.findViewById(R.id.map_ed_jy).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mainActivity.requestParkingList();
    }
}
