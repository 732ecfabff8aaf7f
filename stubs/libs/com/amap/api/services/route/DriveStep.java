package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one leg of an AMap drive path (AMap's search library asks AMap's servers, which
 * cannot be reached here): its instruction, road, length, time and line.
 */
public class DriveStep {

    private String instruction = "";
    private String road = "";
    private float distance;
    private float duration;
    private List<LatLonPoint> polyline = new ArrayList<LatLonPoint>();

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    /** The points of the leg's line, in driving order. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }
}
