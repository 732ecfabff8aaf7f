package com.amap.api.location;

/** Stand-in for AMap's location listener: receives each position the client reports. */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
