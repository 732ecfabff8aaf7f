/*
 * Draws the overlays and camera of its AMap on an ordinary FrameLayout, and turns single-finger
 * drags into pans and taps into marker or map clicks; unlike AMap's views, it shows no map tiles
 * or labels, only a flat colour with a grid.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plain view behind the stand-in {@link MapView} and {@link TextureMapView} (AMap's own views
 * render with a native OpenGL library that cannot run here). It draws a plain background with a
 * grid that moves with the camera, the circles, lines, markers (their image, or a dot, with the
 * title as text) and the "my location" point of its {@link AMap}; a tap clicks the marker under it
 * or the map, a drag pans the camera. The lifecycle methods keep the camera across a saved state
 * and, on destroy, switch the location layer off.
 */
abstract class StandInMapView extends FrameLayout {

    private static final String STATE_KEY = "com.amap.api.maps.state";

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Bitmap> resourceBitmaps = new HashMap<Integer, Bitmap>();
    private final float density;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    StandInMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera kept by {@link #onSaveInstanceState(Bundle)}, if the bundle has it. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle state = savedInstanceState.getBundle(STATE_KEY);
            if (state != null) {
                map.restoreState(state);
            }
        }
    }

    /**
     * Empty here, while AMap's view resumes its native rendering in onResume; the view redraws
     * only when invalidated.
     */
    public void onResume() {
    }

    /**
     * Empty here, while AMap's view pauses its native rendering in onPause.
     */
    public void onPause() {
    }

    /**
     * Empty here; nothing is released, and any image decoded from a resource stays in its cache
     * until the view is gone.
     */
    public void onLowMemory() {
    }

    /** Switches the location layer off (deactivating the source), drops the overlays. */
    public void onDestroy() {
        map.destroy();
    }

    /** Keeps the camera in the bundle. */
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            Bundle state = new Bundle();
            map.saveState(state);
            outState.putBundle(STATE_KEY, state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right - left > 0 && bottom - top > 0) {
            map.markLoaded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one pointer is followed: a drag pans the camera, and there is no pinch, double-tap
        // or rotate gesture, unlike AMap's view, which zooms and rotates on those gestures by
        // default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.panFinished();
                } else {
                    tap(Math.round(event.getX()), Math.round(event.getY()));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.panFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Clicks the top marker whose image (or dot) holds the point, else the map there. */
    private void tap(int x, int y) {
        List<Marker> markers = sortedMarkers();
        Collections.reverse(markers);
        for (Marker marker : markers) {
            if (markerArea(marker, x, y)) {
                map.clickMarker(marker);
                return;
            }
        }
        map.clickMap(map.fromScreenLocation(new Point(x, y)));
    }

    private boolean markerArea(Marker marker, int x, int y) {
        Point at = markerPoint(marker);
        if (at == null) {
            return false;
        }
        Bitmap image = bitmapOf(marker.getIcon());
        if (image == null) {
            return Math.hypot(x - at.x, y - at.y) <= 16 * density;
        }
        float left = at.x - marker.getAnchorU() * image.getWidth();
        float top = at.y - marker.getAnchorV() * image.getHeight();
        return x >= left && x <= left + image.getWidth() && y >= top && y <= top + image.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        for (Circle circle : new ArrayList<Circle>(map.circlesForDrawing())) {
            drawCircle(canvas, circle.getCenter(), circle.getRadius(), circle.getFillColor(),
                    circle.getStrokeColor(), circle.getStrokeWidth());
        }
        for (Polyline polyline : new ArrayList<Polyline>(map.polylinesForDrawing())) {
            drawPolyline(canvas, polyline);
        }
        for (Marker marker : sortedMarkers()) {
            drawMarker(canvas, marker);
        }
        drawMyLocation(canvas);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(0xFFEAF0E6);
        float step = 128 * density;
        Point origin = map.toScreenLocation(new LatLng(0, 0));
        float startX = ((origin.x % step) + step) % step;
        float startY = ((origin.y % step) + step) % step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFD5DDD0);
        for (float x = startX; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = startY; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }

    private void drawCircle(Canvas canvas, LatLng center, double radius, int fill, int stroke, float strokeWidth) {
        if (center == null) {
            return;
        }
        Point at = map.toScreenLocation(center);
        float pixels = (float) (radius / Mercator.metresPerPixel(center.latitude, map.getCameraPosition().zoom));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawCircle(at.x, at.y, pixels, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(stroke);
        canvas.drawCircle(at.x, at.y, pixels, paint);
    }

    private void drawPolyline(Canvas canvas, Polyline polyline) {
        List<LatLng> points = polyline.getPoints();
        if (points.size() < 2) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point at = map.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(at.x, at.y);
            } else {
                path.lineTo(at.x, at.y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polyline.getWidth());
        // A line with a custom texture is drawn in a fixed blue instead of with its texture image,
        // unlike AMap, which repeats the texture along the line.
        paint.setColor(polyline.getCustomTexture() != null ? 0xFF2D8CF0 : polyline.getColor());
        canvas.drawPath(path, paint);
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        Point at = markerPoint(marker);
        if (at == null) {
            return;
        }
        int alpha = Math.round(marker.getAlpha() * 255);
        Bitmap image = bitmapOf(marker.getIcon());
        float textTop;
        if (image != null) {
            canvas.save();
            // The bitmap is turned about the marker's screen point and not about its anchor, and
            // its title text is never turned.
            canvas.rotate(-marker.getRotateAngle(), at.x, at.y);
            paint.setAlpha(alpha);
            canvas.drawBitmap(image, at.x - marker.getAnchorU() * image.getWidth(),
                    at.y - marker.getAnchorV() * image.getHeight(), paint);
            paint.setAlpha(255);
            canvas.restore();
            textTop = at.y + (1 - marker.getAnchorV()) * image.getHeight();
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(alpha, 0xE5, 0x39, 0x35));
            canvas.drawCircle(at.x, at.y, 8 * density, paint);
            textTop = at.y + 8 * density;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.argb(alpha, 0x33, 0x33, 0x33));
        String title = marker.getTitle();
        if (title != null && title.length() > 0) {
            canvas.drawText(title, at.x, textTop + 14 * density, paint);
        }
        if (marker.isInfoWindowShown()) {
            String info = title == null ? "" : title;
            if (marker.getSnippet() != null && marker.getSnippet().length() > 0) {
                info = info + " " + marker.getSnippet();
            }
            // The info window is drawn here as a white box holding the title and snippet; a custom
            // info window adapter is not used, as AMap would use it.
            float top = at.y - (image == null ? 16 * density : marker.getAnchorV() * image.getHeight()) - 28 * density;
            float half = paint.measureText(info) / 2 + 6 * density;
            paint.setColor(Color.WHITE);
            canvas.drawRect(at.x - half, top, at.x + half, top + 22 * density, paint);
            paint.setColor(0xFF333333);
            canvas.drawText(info, at.x, top + 16 * density, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawMyLocation(Canvas canvas) {
        Location location = map.myLocationForDrawing();
        if (location == null) {
            return;
        }
        MyLocationStyle style = map.getMyLocationStyle();
        LatLng at = new LatLng(location.getLatitude(), location.getLongitude());
        drawCircle(canvas, at, location.getAccuracy(), style.getRadiusFillColor(), style.getStrokeColor(), 1f);
        Point point = map.toScreenLocation(at);
        Bitmap icon = bitmapOf(style.getMyLocationIcon());
        if (icon != null) {
            canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(point.x, point.y, 9 * density, paint);
            paint.setColor(0xFF2D8CF0);
            canvas.drawCircle(point.x, point.y, 6 * density, paint);
        }
    }

    /** Markers by z-index, lowest first (drawing order). */
    private List<Marker> sortedMarkers() {
        List<Marker> markers = new ArrayList<Marker>(map.markersForDrawing());
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return markers;
    }

    /** Where a marker sits in the view: its pinned point, or its coordinate; null without either. */
    private Point markerPoint(Marker marker) {
        int[] pixels = marker.getPositionByPixels();
        if (pixels != null) {
            return new Point(pixels[0], pixels[1]);
        }
        LatLng position = marker.getPosition();
        return position == null ? null : map.toScreenLocation(position);
    }

    /** The image of a descriptor; resources are decoded once. Null when there is none to show. */
    private Bitmap bitmapOf(BitmapDescriptor descriptor) {
        if (descriptor == null) {
            return null;
        }
        if (descriptor.getBitmap() != null) {
            return descriptor.getBitmap();
        }
        int id = descriptor.getResourceId();
        if (id == 0) {
            return null;
        }
        if (!resourceBitmaps.containsKey(id)) {
            Bitmap decoded = null;
            try {
                decoded = BitmapFactory.decodeResource(getResources(), id);
            } catch (RuntimeException e) {
                // An id that names no image draws as a dot.
            }
            resourceBitmaps.put(id, decoded);
        }
        return resourceBitmaps.get(id);
    }
}
