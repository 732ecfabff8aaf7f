package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap's location client: there is no positioning service here, so it reports the
 * position of a setting. JVM system properties {@code amap.lat}, {@code amap.lng} and the optional
 * {@code amap.province}, {@code amap.city}, {@code amap.district}, {@code amap.street},
 * {@code amap.address}, {@code amap.poi} give the place; without them it is Beijing Tiananmen
 * (39.908823, 116.397470, 北京市东城区东长安街, 天安门). The properties are read at every report.
 * Reports arrive on the Android main thread with error code 0: one right after
 * {@link #startLocation()}, then one per option interval unless the option asks for a single
 * location.
 */
public class AMapLocationClient {

    static final double DEFAULT_LAT = 39.908823;
    static final double DEFAULT_LNG = 116.397470;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            boolean once = option.isOnceLocation() || option.isOnceLocationLatest();
            if (once) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            AMapLocationListener target = listener;
            if (target != null) {
                target.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /** The option is read at every report, so later changes to it take effect. */
    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    /** Starts (or restarts) reporting; the first position is posted at once. */
    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Builds the position of the setting (see the class comment). */
    static AMapLocation currentLocation() {
        boolean placeSet = System.getProperty("amap.lat") != null || System.getProperty("amap.address") != null;
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(number("amap.lat", DEFAULT_LAT));
        location.setLongitude(number("amap.lng", DEFAULT_LNG));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setErrorCode(0);
        location.setErrorInfo("success");
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setCountry("中国");
        location.setProvince(System.getProperty("amap.province", "北京市"));
        location.setCity(System.getProperty("amap.city", "北京市"));
        location.setDistrict(System.getProperty("amap.district", "东城区"));
        location.setStreet(System.getProperty("amap.street", placeSet ? "" : "东长安街"));
        location.setAddress(System.getProperty("amap.address", "北京市东城区东长安街"));
        String poi = System.getProperty("amap.poi", "天安门");
        location.setPoiName(poi);
        location.setAoiName(poi);
        return location;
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
