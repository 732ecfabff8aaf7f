package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's geocoding query (AMap's search library asks AMap's servers, which cannot be
 * reached here): a place name or address, and the city to look in.
 */
public class GeocodeQuery {

    private String locationName;
    private String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
