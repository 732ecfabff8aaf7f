package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's projection (part of AMap's map library, which needs its native renderer):
 * turns coordinates into points of the map view and back, for the camera the map has now (Web
 * Mercator; the camera target sits at the centre of the view).
 */
public class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        return map.toScreenLocation(latLng);
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreenLocation(point);
    }
}
