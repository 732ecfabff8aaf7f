package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Stand-in for AMap's marker image factory (see {@link BitmapDescriptor}). */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    /** Measures and lays out the view at its wrapped size and draws it into a bitmap, as it is now. */
    public static BitmapDescriptor fromView(View view) {
        Bitmap bitmap = null;
        try {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            int width = Math.max(1, view.getMeasuredWidth());
            int height = Math.max(1, view.getMeasuredHeight());
            view.layout(0, 0, width, height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } catch (RuntimeException e) {
            // A view that cannot be measured or drawn still gives a descriptor, without an image.
        }
        return new BitmapDescriptor(bitmap, 0);
    }
}
