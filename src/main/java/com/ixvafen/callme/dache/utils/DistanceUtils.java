package com.ixvafen.callme.dache.utils;

import java.util.Locale;

/**
 * Straight-line distance between two coordinates, as text for the order screens.
 */
public class DistanceUtils {

    private static final double EARTH_RADIUS_M = 6378137.0;

    /**
     * The great-circle distance from (lat1, lng1) to (lat2, lng2): under 1 km in metres ("850米"),
     * otherwise in kilometres with one decimal ("3.2公里").
     */
    public static String getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        double metres = s * EARTH_RADIUS_M;
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", metres / 1000);
    }
}
