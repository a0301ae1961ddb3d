/*
 * Stand-in for the Baidu search SDK's SuggestionSearchOption: holds the keyword and city of a
 * suggestion request.
 */
package com.baidu.mapapi.search.sug;

public final class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
