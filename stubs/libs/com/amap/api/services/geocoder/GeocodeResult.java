package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Stand-in for AMap's geocoding result (AMap's search library asks AMap's servers, which cannot be
 * reached here): the query and the addresses found for it.
 */
public class GeocodeResult {

    private final GeocodeQuery query;
    private final List<GeocodeAddress> addresses;

    public GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
        this.query = query;
        this.addresses = addresses;
    }

    public GeocodeQuery getGeocodeQuery() {
        return query;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
