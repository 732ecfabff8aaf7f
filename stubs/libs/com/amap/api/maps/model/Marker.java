package com.amap.api.maps.model;

/**
 * Stand-in for a marker on an AMap map: keeps what the options and later calls set (position,
 * texts, image, rotation, z-index, info window state). The map that owns it draws from these.
 */
public final class Marker {

    private LatLng position;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private float rotateAngle;
    private float zIndex;
    private boolean infoWindowShown;
    private boolean destroyed;
    /** Screen position set by {@link #setPositionByPixels}; null while the marker follows its LatLng. */
    private int[] pixels;

    /** Made by the map from the options given to its addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.rotateAngle = options.getRotateAngle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixels = null;
    }

    /** Pins the marker to a screen point of the map view, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        this.pixels = new int[] {x, y};
    }

    /** The pinned screen point, or null when the marker sits at its LatLng. */
    public int[] getPositionByPixels() {
        return pixels == null ? null : pixels.clone();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Rotation of the image in degrees. */
    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /**
     * Starts the marker's animation. No animation runs on this stand-in map, so it reports false
     * (nothing started).
     */
    public boolean startAnimation() {
        return false;
    }

    /** Takes the marker off its map; the map drops destroyed markers. */
    public void destroy() {
        destroyed = true;
        infoWindowShown = false;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
