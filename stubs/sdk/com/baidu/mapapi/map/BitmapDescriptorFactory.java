/*
 * Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes a BitmapDescriptor that holds
 * the resource id it is given.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
