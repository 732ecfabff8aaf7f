package com.amap.api.maps.model;

/**
 * Stand-in for AMap's named place, used as start and end of a navigation (part of AMap's map
 * library, which needs its native renderer).
 */
public class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }

    @Override
    public String toString() {
        return name + " " + coordinate;
    }
}
