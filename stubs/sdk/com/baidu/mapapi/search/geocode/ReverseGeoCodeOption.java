/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeOption: holds the point of a reverse geocode
 * request.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public final class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
