package com.amap.api.maps.model;

/**
 * Stand-in for AMap's "my location" layer style (part of AMap's map library, which needs its native
 * renderer): the icon of the point and the colours of the accuracy circle, which the stand-in map
 * draws around it.
 */
public class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    private int radiusFillColor = 0x1A2D8CF0;
    private int strokeColor = 0x802D8CF0;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
