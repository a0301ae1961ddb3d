/*
 * Stand-in for the Baidu search SDK's GeoCoder: hands each request on to android.location.Geocoder
 * off the main thread and reports the answer to the result listener on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.util.List;

public final class GeoCoder {
    private static final String TAG = "GeoCoder";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** Releases the listener: answers still on their way are dropped. */
    public void destroy() {
        listener = null;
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
                LatLng point = null;
                if (context == null || !Geocoder.isPresent()) {
                    Log.i(TAG, "geocode " + query + ": no geocoder");
                } else {
                    try {
                        // The lookup goes through Android's platform Geocoder rather than Baidu's
                        // search service, so what comes back depends on the geocoder the device
                        // provides.
                        List<Address> found = new Geocoder(context).getFromLocationName(query, 1);
                        Log.i(TAG, "geocode " + query + ": " + found);
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            point = new LatLng(a.getLatitude(), a.getLongitude());
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        Log.i(TAG, "geocode " + query + ": " + e);
                    }
                }
                final GeoCodeResult result = new GeoCodeResult(point);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGetGeoCoderResultListener target = listener;
                        if (target != null) {
                            target.onGetGeoCodeResult(result);
                        }
                    }
                });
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
                ReverseGeoCodeResult.AddressComponent detail = null;
                if (context == null || !Geocoder.isPresent()) {
                    Log.i(TAG, "reverse geocode " + query + ": no geocoder");
                } else {
                    try {
                        List<Address> found =
                                new Geocoder(context).getFromLocation(latitude, longitude, 1);
                        Log.i(TAG, "reverse geocode " + query + ": " + found);
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            // The five parts come from Android's admin area, locality,
                            // sub-locality, thoroughfare and sub-thoroughfare, not from Baidu's
                            // address data.
                            detail = new ReverseGeoCodeResult.AddressComponent(
                                    text(a.getAdminArea()), text(a.getLocality()),
                                    text(a.getSubLocality()), text(a.getThoroughfare()),
                                    text(a.getSubThoroughfare()));
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        Log.i(TAG, "reverse geocode " + query + ": " + e);
                    }
                }
                final ReverseGeoCodeResult result = new ReverseGeoCodeResult(detail);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGetGeoCoderResultListener target = listener;
                        if (target != null) {
                            target.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }, TAG).start();
    }

    private static String text(String part) {
        return part == null ? "" : part;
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
