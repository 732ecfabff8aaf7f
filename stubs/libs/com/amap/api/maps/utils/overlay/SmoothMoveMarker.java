package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's smoothly moving marker (part of AMap's map library, which needs a native
 * renderer): a marker on the stand-in map that, once started, travels along its points at an even
 * speed over the total duration, turned along its way, in steps on the main thread. It stops at
 * the last point, on {@link #stopMove()}, or when its marker is removed (e.g. by
 * {@code AMap.clear()}).
 */
public class SmoothMoveMarker {

    /** Time between two steps, in milliseconds. */
    private static final long STEP_MS = 500;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<LatLng>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private int totalDurationSeconds = 10;
    private long elapsedMs;
    private Runnable mover;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    /** The image of the moving marker; set it before {@link #setPoints}. */
    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** The path; the marker is put (again) on its first point. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        if (points != null) {
            for (LatLng point : points) {
                if (point != null) {
                    this.points.add(point);
                }
            }
        }
        elapsedMs = 0;
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null || marker.isDestroyed()) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0))
                    .icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    /** The time the whole path takes, in seconds. */
    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = Math.max(1, seconds);
    }

    public void startSmoothMove() {
        if (marker == null || points.size() < 2 || mover != null) {
            return;
        }
        mover = new Runnable() {
            @Override
            public void run() {
                if (mover != this || marker.isDestroyed()) {
                    mover = null;
                    return;
                }
                elapsedMs = Math.min(totalDurationSeconds * 1000L, elapsedMs + STEP_MS);
                moveTo(elapsedMs / (totalDurationSeconds * 1000.0));
                if (elapsedMs < totalDurationSeconds * 1000L) {
                    handler.postDelayed(this, STEP_MS);
                } else {
                    mover = null;
                }
            }
        };
        handler.postDelayed(mover, STEP_MS);
    }

    public void stopMove() {
        if (mover != null) {
            handler.removeCallbacks(mover);
            mover = null;
        }
    }

    /** The moving marker, or null before the points are set. */
    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public void destroy() {
        stopMove();
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
    }

    /** Puts the marker at a fraction (0 to 1) of the path's length and turns it along the leg. */
    private void moveTo(double fraction) {
        double total = 0;
        double[] legs = new double[points.size() - 1];
        for (int i = 0; i < legs.length; i++) {
            legs[i] = AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            total += legs[i];
        }
        double wanted = total * fraction;
        for (int i = 0; i < legs.length; i++) {
            if (wanted <= legs[i] || i == legs.length - 1) {
                double part = legs[i] == 0 ? 1 : Math.min(1, wanted / legs[i]);
                LatLng a = points.get(i);
                LatLng b = points.get(i + 1);
                marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * part,
                        a.longitude + (b.longitude - a.longitude) * part));
                double bearing = Math.toDegrees(Math.atan2(b.longitude - a.longitude, b.latitude - a.latitude));
                marker.setRotateAngle((float) ((360 - bearing) % 360));
                return;
            }
            wanted -= legs[i];
        }
    }
}
