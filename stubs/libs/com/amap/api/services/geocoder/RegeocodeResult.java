package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's reverse geocoding result (AMap's search library asks AMap's servers, which
 * cannot be reached here): the query and the address found for it.
 */
public class RegeocodeResult {

    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
