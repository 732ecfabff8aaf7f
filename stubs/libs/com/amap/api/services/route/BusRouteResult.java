package com.amap.api.services.route;

/**
 * Stand-in for AMap's public transport route result (AMap's search library asks AMap's servers,
 * which cannot be reached here). Only drive routes are computed by the stand-in {@link
 * RouteSearch}; this type exists for the listener's callback.
 */
public class BusRouteResult extends RouteResult {
}
