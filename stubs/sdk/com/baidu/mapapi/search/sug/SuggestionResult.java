/*
 * Stand-in for the Baidu search SDK's SuggestionResult: the places SuggestionSearch found for one
 * request, each with its name (key), city, district and point.
 */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class SuggestionResult {
    public static final class SuggestionInfo {
        public final String key;
        public final String city;
        public final String district;
        public final LatLng pt;

        SuggestionInfo(String key, String city, String district, LatLng pt) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.pt = pt;
        }
    }

    /**
     * Unlike the SDK's result, there is no error field, so a failed search is just an empty list.
     */
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = Collections.unmodifiableList(suggestions);
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
