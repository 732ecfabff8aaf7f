package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Not part of AMap's API: Web Mercator arithmetic of the stand-in map (AMap's own runs in its
 * native map library): at zoom z the world is 256 * 2^z pixels wide, the way tiled maps such as
 * AMap's lay it out.
 */
final class Mercator {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;
    private static final double MAX_LAT = 85.05112878;

    private Mercator() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** World width in pixels at a zoom level. */
    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    /** Fraction of the world's width, from 0 at 180°W to 1 at 180°E. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Fraction of the world's height, from 0 at the top to 1 at the bottom. */
    static double y(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0;
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        double n = Math.PI * (1.0 - 2.0 * y);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(latitude(y), longitude(x));
    }

    /** Metres on the ground per pixel at a latitude and zoom. */
    static double metresPerPixel(double latitude, float zoom) {
        return 2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(latitude)) / worldSize(zoom);
    }
}
