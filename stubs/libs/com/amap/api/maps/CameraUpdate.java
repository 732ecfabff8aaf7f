package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for AMap's camera change (part of AMap's map library, which needs its native renderer),
 * made by {@link CameraUpdateFactory}. The stand-in map works out the new camera from the current
 * one and the size of the map view.
 */
public final class CameraUpdate {

    enum Kind { POSITION, CENTER, CENTER_ZOOM, ZOOM, BOUNDS }

    private final Kind kind;
    private final CameraPosition position;
    private final LatLng center;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(Kind kind, CameraPosition position, LatLng center, float zoom, LatLngBounds bounds, int padding) {
        this.kind = kind;
        this.position = position;
        this.center = center;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this change, for a map view of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        switch (kind) {
            case POSITION:
                return new CameraPosition(position.target, Mercator.clampZoom(position.zoom),
                        position.tilt, position.bearing);
            case CENTER:
                return new CameraPosition(center, current.zoom, current.tilt, current.bearing);
            case CENTER_ZOOM:
                return new CameraPosition(center, Mercator.clampZoom(zoom), current.tilt, current.bearing);
            case ZOOM:
                return new CameraPosition(current.target, Mercator.clampZoom(zoom), current.tilt, current.bearing);
            case BOUNDS:
            default:
                return fit(width, height);
        }
    }

    /** Centres the box and takes the largest zoom that shows it inside the padding. */
    private CameraPosition fit(int width, int height) {
        double west = Mercator.x(bounds.southwest.longitude);
        double east = Mercator.x(bounds.northeast.longitude);
        double north = Mercator.y(bounds.northeast.latitude);
        double south = Mercator.y(bounds.southwest.latitude);
        LatLng middle = Mercator.latLng((west + east) / 2, (north + south) / 2);
        double spanX = Math.abs(east - west) * 256.0;
        double spanY = Math.abs(south - north) * 256.0;
        double roomX = Math.max(1, width - 2 * padding);
        double roomY = Math.max(1, height - 2 * padding);
        double scale = Math.min(spanX == 0 ? Double.MAX_VALUE : roomX / spanX,
                spanY == 0 ? Double.MAX_VALUE : roomY / spanY);
        float fitted = scale == Double.MAX_VALUE ? Mercator.MAX_ZOOM
                : (float) (Math.log(scale) / Math.log(2));
        return new CameraPosition(middle, Mercator.clampZoom(fitted), 0f, 0f);
    }
}
