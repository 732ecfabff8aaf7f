package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a line on an AMap map (part of AMap's map library, which needs its native renderer):
 * keeps its points and look; the map that owns it draws it.
 */
public final class Polyline {

    private final MapOverlayHost host;
    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final BitmapDescriptor customTexture;
    private boolean removed;

    /** Made by the map from the options given to its addPolyline. */
    public Polyline(PolylineOptions options, MapOverlayHost host) {
        this.host = host;
        this.points = new ArrayList<LatLng>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
        this.customTexture = options.getCustomTexture();
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public BitmapDescriptor getCustomTexture() {
        return customTexture;
    }

    /** Takes the line off its map. */
    public void remove() {
        removed = true;
        if (host != null) {
            host.overlayRemoved(this);
        }
    }

    public boolean isRemoved() {
        return removed;
    }
}
