/*
 * Stand-in for the Baidu map SDK's BaiduMap, the model behind a MapView: keeps the status (target,
 * zoom within min/max), the markers, my-location data and the listeners, and calls the listeners.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        /**
         * Never called in this stub, which has no base-map places. The Baidu SDK calls it when a
         * labelled place is tapped.
         */
        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView view;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Applies the update at once and tells the status listener: start, change, finish. */
    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        LatLng target = update.target != null ? update.target : status.target;
        float zoom = Float.isNaN(update.zoom) ? status.zoom : clampZoom(update.zoom);
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        status = new MapStatus(target, zoom);
        redraw();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public Overlay addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        marker.map = this;
        markers.add(marker);
        redraw();
        return marker;
    }

    public void clear() {
        for (Marker marker : markers) {
            marker.map = null;
        }
        markers.clear();
        redraw();
    }

    /** No info window is ever shown on the stand-in map, so there is nothing to hide. */
    public void hideInfoWindow() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        redraw();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        redraw();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    void removeOverlay(Overlay overlay) {
        markers.remove(overlay);
        redraw();
    }

    List<Marker> markers() {
        return markers;
    }

    /** The my-location data to draw, or null when my-location is off or has no data yet. */
    MyLocationData shownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    MyLocationConfiguration locationConfiguration() {
        return myLocationConfiguration;
    }

    /** A tap on the view: the topmost marker under it gets the marker click, else the map click. */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.position != null
                    && view.iconBounds(marker.icon, projection.toScreen(marker.position))
                            .contains((int) x, (int) y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreen(x, y));
        }
    }

    void onDragStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
    }

    /** Moves the map with the finger by (dx, dy) pixels. */
    void onDrag(float dx, float dy) {
        LatLng target = getProjection().fromScreen(view.getWidth() / 2.0 - dx,
                view.getHeight() / 2.0 - dy);
        status = new MapStatus(target, status.zoom);
        redraw();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
        }
    }

    void onDragEnd() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    void redraw() {
        view.postInvalidate();
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
