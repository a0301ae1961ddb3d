/*
 * Stand-in for the Baidu map SDK's MapView: a plain view with no map tiles. It draws its BaiduMap's
 * markers and my-location point, and turns taps and drags into marker clicks, map clicks and moves.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class MapView extends View {
    private static final int BACKGROUND = Color.rgb(0xE8, 0xE4, 0xDC);
    private static final int LOCATION_COLOUR = Color.rgb(0x32, 0x7A, 0xE6);
    private static final int DEFAULT_ICON_DP = 32;

    private final BaiduMap map;
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This view draws no zoom controls, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty in this stub. The Baidu SDK's MapView resumes its map rendering here, and pauses it in
     * onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Only clears the markers here. The Baidu SDK's MapView also releases the map's own
        // resources.
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        Projection projection = map.getProjection();
        List<Marker> markers = map.markers();
        for (Marker marker : markers) {
            if (marker.position != null) {
                PointF point = projection.toScreen(marker.position);
                drawIcon(canvas, marker.icon, iconBounds(marker.icon, point));
            }
        }
        MyLocationData location = map.shownLocation();
        if (location != null) {
            PointF point = projection.toScreen(new LatLng(location.latitude, location.longitude));
            MyLocationConfiguration configuration = map.locationConfiguration();
            double metresPerPixel = projection.metresPerPixel(location.latitude);
            float radius = (float) (location.accuracy / metresPerPixel);
            paint.setColor(LOCATION_COLOUR);
            paint.setAlpha(0x40);
            canvas.drawCircle(point.x, point.y, radius, paint);
            paint.setAlpha(0xFF);
            if (configuration != null && configuration.customMarker != null) {
                Rect bounds = iconBounds(configuration.customMarker, point);
                bounds.offset(0, bounds.height() / 2);
                drawIcon(canvas, configuration.customMarker, bounds);
            } else {
                canvas.drawCircle(point.x, point.y, dp(6), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger taps and drags are handled, so the pinch and double-tap zoom that the
        // Baidu SDK's MapView supports do nothing here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                double moved = Math.hypot(event.getX() - downX, event.getY() - downY);
                if (!dragging && moved > touchSlop) {
                    dragging = true;
                    map.onDragStart();
                }
                if (dragging) {
                    map.onDrag(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onDragEnd();
                } else {
                    performClick();
                    map.onTap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.onDragEnd();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Where an icon anchored at its bottom centre on the given point is drawn. */
    Rect iconBounds(BitmapDescriptor descriptor, PointF point) {
        Drawable drawable = icon(descriptor);
        int width = drawable != null && drawable.getIntrinsicWidth() > 0
                ? drawable.getIntrinsicWidth() : dp(DEFAULT_ICON_DP);
        int height = drawable != null && drawable.getIntrinsicHeight() > 0
                ? drawable.getIntrinsicHeight() : dp(DEFAULT_ICON_DP);
        int left = Math.round(point.x - width / 2f);
        int bottom = Math.round(point.y);
        return new Rect(left, bottom - height, left + width, bottom);
    }

    private void drawIcon(Canvas canvas, BitmapDescriptor descriptor, Rect bounds) {
        Drawable drawable = icon(descriptor);
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        } else {
            paint.setColor(Color.RED);
            float radius = bounds.width() / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        }
    }

    private Drawable icon(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        Drawable drawable = icons.get(descriptor.resourceId);
        if (drawable == null) {
            try {
                drawable = getContext().getDrawable(descriptor.resourceId);
            } catch (Resources.NotFoundException e) {
                return null;
            }
            icons.put(descriptor.resourceId, drawable);
        }
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
