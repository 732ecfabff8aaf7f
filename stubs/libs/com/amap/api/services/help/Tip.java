package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for one AMap input tip (AMap's search library asks AMap's servers, which cannot be
 * reached here): a place name, its region ("district"), address and point.
 */
public class Tip {

    private final String poiID;
    private final String name;
    private final String district;
    private final String address;
    private final LatLonPoint point;

    public Tip(String poiID, String name, String district, String address, LatLonPoint point) {
        this.poiID = poiID;
        this.name = name;
        this.district = district;
        this.address = address;
        this.point = point;
    }

    public String getPoiID() {
        return poiID;
    }

    public String getName() {
        return name;
    }

    /** The region, e.g. "北京市东城区". */
    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    /** The place's point (AMap gives null for tips that are only search words). */
    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return name;
    }
}
