/*
 * Stand-in for the Baidu search SDK's SuggestionSearch: asks android.location.Geocoder for places
 * named by the keyword in the city, off the main thread, and reports them on the main thread.
 */
package com.baidu.mapapi.search.sug;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SuggestionSearch {
    private static final int MAX_RESULTS = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Releases the listener: answers still on their way are dropped. */
    public void destroy() {
        listener = null;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) {
            return;
        }
        final String keyword = option.keyword;
        final String city = option.city;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SuggestionResult result = new SuggestionResult(search(keyword, city));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGetSuggestionResultListener target = listener;
                        if (target != null) {
                            target.onGetSuggestionResult(result);
                        }
                    }
                });
            }
        }, "SuggestionSearch").start();
    }

    private static List<SuggestionInfo> search(String keyword, String city) {
        List<SuggestionInfo> infos = new ArrayList<>();
        Context context = applicationContext();
        // With no Context or no platform geocoder, the listener is still answered, with an empty
        // list.
        if (context == null || !Geocoder.isPresent()) {
            return infos;
        }
        String query = city == null || city.isEmpty() ? keyword : keyword + ", " + city;
        try {
            // Suggestions come from Android's platform Geocoder, at most MAX_RESULTS of them,
            // rather than from Baidu's suggestion service.
            List<Address> addresses = new Geocoder(context).getFromLocationName(query, MAX_RESULTS);
            if (addresses == null) {
                return infos;
            }
            for (Address address : addresses) {
                // The platform may give no feature name, so the keyword stands in as the key.
                String key = address.getFeatureName() != null ? address.getFeatureName() : keyword;
                LatLng point = address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : null;
                infos.add(new SuggestionInfo(key, address.getLocality(), address.getSubLocality(),
                        point));
            }
        } catch (IOException | IllegalArgumentException e) {
            // The geocoder could not be reached: no suggestions.
        }
        return infos;
    }

    /** newInstance() is given no Context, so the running application's is used. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
