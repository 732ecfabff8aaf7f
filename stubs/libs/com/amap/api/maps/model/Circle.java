package com.amap.api.maps.model;

/**
 * Stand-in for a circle on an AMap map (an accuracy circle, say; AMap's map library needs its
 * native renderer): keeps centre, radius in metres and colours; the map that owns it draws it.
 */
public final class Circle {

    private final MapOverlayHost host;
    private LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private boolean removed;

    /** Made by the map from the options given to its addCircle. */
    public Circle(CircleOptions options, MapOverlayHost host) {
        this.host = host;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        changed();
    }

    public double getRadius() {
        return radius;
    }

    /** Radius in metres. */
    public void setRadius(double radius) {
        this.radius = radius;
        changed();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** Takes the circle off its map. */
    public void remove() {
        removed = true;
        if (host != null) {
            host.overlayRemoved(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }

    private void changed() {
        if (host != null && !removed) {
            host.overlayChanged();
        }
    }
}
