/*
 * Stand-in for the Baidu search SDK's GeoCoder: hands each request on to android.location.Geocoder
 * off the main thread and logs the answer (no file of the project registers a result listener).
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public final class GeoCoder {
    private static final String TAG = "GeoCoder";

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void geocode(GeoCodeOption option) {
        if (option == null || option.address == null) {
            return;
        }
        final String city = option.city;
        final String address = option.address;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String query = city == null || city.isEmpty() ? address : address + ", " + city;
                Context context = applicationContext();
                if (context == null || !Geocoder.isPresent()) {
                    Log.i(TAG, "geocode " + query + ": no geocoder");
                    return;
                }
                try {
                    List<Address> found = new Geocoder(context).getFromLocationName(query, 1);
                    Log.i(TAG, "geocode " + query + ": " + found);
                } catch (IOException | IllegalArgumentException e) {
                    Log.i(TAG, "geocode " + query + ": " + e);
                }
            }
        }, TAG).start();
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return;
        }
        final double latitude = option.location.latitude;
        final double longitude = option.location.longitude;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String query = latitude + "," + longitude;
                Context context = applicationContext();
                if (context == null || !Geocoder.isPresent()) {
                    Log.i(TAG, "reverse geocode " + query + ": no geocoder");
                    return;
                }
                try {
                    List<Address> found =
                            new Geocoder(context).getFromLocation(latitude, longitude, 1);
                    Log.i(TAG, "reverse geocode " + query + ": " + found);
                } catch (IOException | IllegalArgumentException e) {
                    Log.i(TAG, "reverse geocode " + query + ": " + e);
                }
            }
        }, TAG).start();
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
