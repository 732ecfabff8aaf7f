/*
 * Holds a place name, its detail and coordinates. Both strings start empty rather than null, while
 * lat and lon default to 0.0.
 */
package com.ixvafen.callme.beans;

import com.amap.api.services.core.LatLonPoint;

public class PlaceBean {
    public String place = "";
    public String placeDetail = "";
    public double lat;
    public double lon;
    public LatLonPoint latLonPoint;// 用于地理编码/逆地理编码 已获取经纬的传值 用于逆编码
}
