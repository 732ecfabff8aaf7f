package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's drive route result (AMap's search library asks AMap's servers, which cannot
 * be reached here): the paths found, the taxi fare, the query.
 */
public class DriveRouteResult extends RouteResult {

    private List<DrivePath> paths = new ArrayList<DrivePath>();
    private float taxiCost;
    private RouteSearch.DriveRouteQuery driveQuery;

    public List<DrivePath> getPaths() {
        return paths;
    }

    public void setPaths(List<DrivePath> paths) {
        this.paths = paths;
    }

    /** The taxi fare in yuan for the first path. */
    public float getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(float taxiCost) {
        this.taxiCost = taxiCost;
    }

    public RouteSearch.DriveRouteQuery getDriveQuery() {
        return driveQuery;
    }

    public void setDriveQuery(RouteSearch.DriveRouteQuery driveQuery) {
        this.driveQuery = driveQuery;
    }
}
