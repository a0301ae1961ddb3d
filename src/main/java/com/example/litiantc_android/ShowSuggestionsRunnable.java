/*
 * Binds the place suggestions stored on the main activity to the suggestion list and makes the
 * panel visible; it does nothing if no results have been stored yet.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.SimpleAdapter;

/**
 * 显示搜索结果
 *
 */
class ShowSuggestionsRunnable implements Runnable {
    private final SuggestionResultListener listener;

    public ShowSuggestionsRunnable(SuggestionResultListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        if (listener.mainActivity.searchResults != null) {
            String[] params = {"key", "city", "district"};
            // Each result map's key, city and district entries fill the row's three text views, in
            // that order.
            int[] to = {R.id.jyss_key, R.id.jyss_city, R.id.jyss_district};

            SimpleAdapter adapter = new SimpleAdapter(
                    listener.mainActivity.getApplicationContext(),
                    listener.mainActivity.searchResults,
                    R.layout.jy_search_item, params, to);
            listener.mainActivity.suggestList.setAdapter(null);
            listener.mainActivity.suggestList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            listener.mainActivity.findViewById(R.id.map_lin_jyss)
                    .setVisibility(View.VISIBLE);
        }
    }
}
