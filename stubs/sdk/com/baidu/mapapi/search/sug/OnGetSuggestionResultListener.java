/*
 * Stand-in for the Baidu search SDK's OnGetSuggestionResultListener: receives the result of each
 * SuggestionSearch request.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
