package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Not part of AMap's API: the arithmetic shared by the stand-in searches (geocoder, input tips,
 * POI search, routes), which cannot ask AMap's servers here and compute their answers from the
 * query instead. The place of the setting is the one the stand-in location client reports: JVM
 * properties {@code amap.lat}, {@code amap.lng}, {@code amap.province}, {@code amap.city},
 * {@code amap.district}, {@code amap.poi} and {@code amap.citycode}, read at every call; without
 * them 天安门 (39.908823, 116.397470), 北京市/北京市/东城区, city code 010.
 */
public final class StandInPlaces {

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInPlaces() {
    }

    /** The point of the setting (see the class comment). */
    public static LatLonPoint settingPoint() {
        return new LatLonPoint(number("amap.lat", 39.908823), number("amap.lng", 116.397470));
    }

    public static String province() {
        return System.getProperty("amap.province", "北京市");
    }

    public static String city() {
        return System.getProperty("amap.city", "北京市");
    }

    public static String district() {
        return System.getProperty("amap.district", "东城区");
    }

    public static String cityCode() {
        return System.getProperty("amap.citycode", "010");
    }

    /** The name of the place of the setting (the location client's POI name). */
    public static String placeName() {
        return System.getProperty("amap.poi", "天安门");
    }

    /**
     * The region an address starts with: province, city (when it is not the province, as for
     * 北京市) and district of the setting; or the city asked for, when it names another city.
     */
    public static String region(String askedCity) {
        if (askedCity != null && askedCity.trim().length() > 0 && !sameCity(askedCity.trim(), city())) {
            return askedCity.trim();
        }
        String province = province();
        String city = city();
        return province + (city.equals(province) ? "" : city) + district();
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** The point a distance in metres away in a direction (degrees clockwise from north). */
    public static LatLonPoint offset(LatLonPoint from, double metres, double bearingDegrees) {
        double bearing = Math.toRadians(bearingDegrees);
        double north = metres * Math.cos(bearing);
        double east = metres * Math.sin(bearing);
        double lat = from.getLatitude() + Math.toDegrees(north / EARTH_RADIUS_M);
        double lng = from.getLongitude()
                + Math.toDegrees(east / (EARTH_RADIUS_M * Math.cos(Math.toRadians(from.getLatitude()))));
        return new LatLonPoint(round6(lat), round6(lng));
    }

    /**
     * The point a text stands for: always the same for the same text, 500 m to 5 km from the point
     * of the setting.
     */
    public static LatLonPoint pointOf(String text) {
        long hash = hash(text);
        double bearing = (hash & 0xFFFF) / 65536.0 * 360.0;
        double metres = 500 + ((hash >>> 16) & 0xFFFF) / 65536.0 * 4500;
        return offset(settingPoint(), metres, bearing);
    }

    /** A stable number for a text (the same in every run). */
    public static long hash(String text) {
        long h = 1125899906842597L;
        String value = text == null ? "" : text;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + value.charAt(i);
        }
        return h ^ (h >>> 29);
    }

    /** "lat,lng" with 6 decimals, as in addresses the stand-in builds. */
    public static String coordinates(LatLonPoint point) {
        return String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    /** Delivers a result on the main thread, later, as AMap's searches do. */
    public static void deliver(Runnable result) {
        MAIN.post(result);
    }

    private static boolean sameCity(String a, String b) {
        return a.startsWith(b) || b.startsWith(a);
    }

    private static double round6(double value) {
        return Math.round(value * 1e6) / 1e6;
    }

    private static double number(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
