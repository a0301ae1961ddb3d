/*
 * Moves the map to a tapped place suggestion. It uses the suggestion's la and lo values as the
 * current position and reloads the car-park list around it, then closes the panel and keyboard and
 * copies the chosen name into the search box.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 车库搜索列表点击事件
 *
 */
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final Map_Main mainActivity;
    SuggestionItemClickListener(Map_Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Coordinates are held as strings in the result maps, so a missing or non-numeric value
        // makes parseDouble throw.
        LatLng ll = new LatLng(Double.parseDouble(mainActivity.searchResults.get(
                position).get("la")), Double.parseDouble(mainActivity.searchResults.get(
                position).get("lo")));
        mainActivity.currentLatLng = ll;
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mainActivity.baiduMap.setMapStatus(u);
        mainActivity.findViewById(R.id.map_lin_jyss).setVisibility(View.GONE);
        mainActivity.baiduMap.clear();
        mainActivity.requestParkingList();
        // selectedIndex 1 keeps later location fixes from moving the map back to the device.
        mainActivity.selectedIndex=1;
        InputMethodManager imm=(InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mainActivity.findViewById(R.id.map_ed_jy).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        ( (TextView) mainActivity.findViewById(R.id.map_ed_jy)).clearFocus();
        // The panel is already hidden at this point, so SearchTextWatcher sends no new suggestion
        // query for the copied name.
        TextView jys_key = (TextView) view.findViewById(R.id.jyss_key);
        ( (EditText) mainActivity.findViewById(R.id.map_ed_jy)).setText(jys_key.getText());


    }
}
