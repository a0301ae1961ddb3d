/*
 * Stand-in for the Baidu map SDK's Projection: converts between points on the MapView (pixels)
 * and LatLng, with a Web Mercator projection of 256-dp tiles around the map's status at the time.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double TILE_SIZE_DP = 256;
    private static final double EARTH_CIRCUMFERENCE_M = 40075016.686;
    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSize;
    private final double centreX;
    private final double centreY;
    private final double halfWidth;
    private final double halfHeight;

    Projection(MapStatus status, int width, int height, float density) {
        worldSize = TILE_SIZE_DP * density * Math.pow(2, status.zoom);
        centreX = worldX(status.target.longitude);
        centreY = worldY(status.target.latitude);
        halfWidth = width / 2.0;
        halfHeight = height / 2.0;
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double x, double y) {
        double worldX = centreX + x - halfWidth;
        double worldY = centreY + y - halfHeight;
        double longitude = worldX / worldSize * 360 - 180;
        double mercator = Math.PI * (1 - 2 * worldY / worldSize);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(mercator)));
        return new LatLng(latitude, longitude);
    }

    PointF toScreen(LatLng point) {
        return new PointF((float) (worldX(point.longitude) - centreX + halfWidth),
                (float) (worldY(point.latitude) - centreY + halfHeight));
    }

    double metresPerPixel(double latitude) {
        return EARTH_CIRCUMFERENCE_M * Math.cos(Math.toRadians(latitude)) / worldSize;
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize;
    }

    private double worldY(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
