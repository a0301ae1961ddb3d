/*
 * Converts suggestion results into maps through AppHelper, stores non-empty ones on the main
 * activity, and posts ShowSuggestionsRunnable to the main handler to display them.
 */
package com.example.litiantc_android;

import android.util.Log;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车库搜索建议监听事件处理
 *
 */
class SuggestionResultListener implements
        OnGetSuggestionResultListener {
    final Map_Main mainActivity;
    SuggestionResultListener(Map_Main mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        List<SuggestionInfo> sugs = result.getAllSuggestions();
        Log.e("Test", "建议搜索返回");
        ArrayList<HashMap<String, String>> results = AppHelper.toSuggestionList(sugs);
        // A null or empty conversion returns early, so the suggestions already stored and shown
        // stay in place.
        if (results == null || results.size() < 1) {
            return;
        }
        mainActivity.searchResults=results;
        mainActivity.mainHandler.post(new ShowSuggestionsRunnable(this));

    }

}
