package com.amap.api.maps.model;

import android.graphics.Point;

/**
 * Not part of AMap's API: the link between an overlay of the stand-in map (marker, polyline,
 * circle) and the map that owns it. AMap's native map library cannot run here, so the stand-in
 * {@code com.amap.api.maps.AMap} implements this to redraw when an overlay changes, to drop it when
 * it is removed, and to turn screen points into coordinates for markers pinned to the screen.
 */
public interface MapOverlayHost {

    /** An overlay changed how it looks or where it is; the map redraws. */
    void overlayChanged();

    /** The overlay was removed or destroyed; the map forgets it. */
    void overlayRemoved(Object overlay);

    /** The coordinate under a point of the map view, for the current camera. */
    LatLng fromScreenLocation(Point point);

    /** The point of the map view where a coordinate is shown, for the current camera. */
    Point toScreenLocation(LatLng latLng);
}
