/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: names the drawable resource an icon is drawn
 * from; MapView loads it with its own context.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
