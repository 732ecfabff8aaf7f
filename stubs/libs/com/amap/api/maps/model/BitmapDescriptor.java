package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for AMap's marker image: holds the bitmap it was made from, or the drawable resource id
 * for {@link BitmapDescriptorFactory#fromResource(int)} (decoded by whoever draws it).
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image, or null when made from a resource id (or a view that could not be drawn). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource id, or 0 when made from a bitmap or a view. */
    public int getResourceId() {
        return resourceId;
    }
}
