/*
 * Shows the suggestion panel while the search box has focus and hides it when focus leaves.
 * Gaining focus with text already typed also asks the suggestion search for matches in the current
 * city.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * 车库搜索焦点
 *
 */
class SearchFocusListener implements View.OnFocusChangeListener {
    final Map_Main mainActivity;
    SearchFocusListener(Map_Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == true) {
            String key = ((TextView) mainActivity.findViewById(R.id.map_ed_jy))
                    .getText().toString();

            mainActivity.findViewById(R.id.map_lin_jyss).setVisibility(View.VISIBLE);
            // Any open marker details are hidden while the search panel is shown.
            mainActivity.markerInfoLayout.setVisibility(View.GONE);
            // Empty text sends no request. cityName comes from the location fix and may be
            // empty.
            if (key != null && !key.equals("") && key.length() > 0) {
                SuggestionSearchOption option = new SuggestionSearchOption();
                option.keyword(key);
                option.city(mainActivity.cityName);// 模糊查询的城市
                mainActivity.suggestionSearch.requestSuggestion(option);
            }
        } else {
            mainActivity.findViewById(R.id.map_lin_jyss).setVisibility(View.GONE);
        }
    }
}
