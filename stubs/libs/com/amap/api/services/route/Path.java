package com.amap.api.services.route;

/**
 * Stand-in for the common part of AMap's route paths (AMap's search library asks AMap's servers,
 * which cannot be reached here): length in metres, time in seconds.
 */
public class Path {

    private float distance;
    private long duration;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
