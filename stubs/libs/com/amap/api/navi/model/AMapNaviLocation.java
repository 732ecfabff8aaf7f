package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for the position AMap's navigation reports while navigating (AMap's navigation library
 * needs its native engine). The stand-in never navigates, so it never makes one; the type exists
 * for the callback.
 */
public class AMapNaviLocation {

    private LatLng coord;
    private float speed;
    private float bearing;

    public LatLng getCoord() {
        return coord;
    }

    public void setCoord(LatLng coord) {
        this.coord = coord;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
}
