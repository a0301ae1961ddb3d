/*
 * Sends a suggestion query on each text change in the search box, but only while the suggestion
 * panel is visible; the before-change and after-change hooks do nothing.
 */
package com.example.litiantc_android;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * 车库搜索TextChanged监听
 *
 */
class SearchTextWatcher implements TextWatcher {
    final Map_Main mainActivity;
    SearchTextWatcher(Map_Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // Blank or whitespace-only text sends nothing, but the keyword is sent untrimmed, e.g. "
        // park" stays " park".
        if (arg0 != null && !arg0.toString().trim().equals("")) {
            // The panel's visibility ties queries to focus. Because the panel is hidden before
            // text is set after a suggestion is picked, that setText sends no query.
            if (mainActivity.findViewById(R.id.map_lin_jyss).getVisibility() != View.GONE) {
                SuggestionSearchOption option = new SuggestionSearchOption();
                option.keyword(arg0.toString());
                option.city(mainActivity.cityName);// 模糊查询的城市
                mainActivity.suggestionSearch.requestSuggestion(option);

            }
        }
    }
}
