/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration: how the my-location point is shown
 * (mode, whether direction is shown, an optional custom icon), held as given.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection,
            BitmapDescriptor customMarker) {
        this.locationMode = locationMode;
        // Never read, so this stub never turns the location icon.
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
