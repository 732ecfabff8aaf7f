package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AMap's map view (the real one renders with AMap's native OpenGL map library,
 * which cannot run here): a plain view that keeps and draws the markers, lines, circles and camera
 * of its {@link AMap} ({@link #getMap()}); {@code StandInMapView} says what it draws and how it
 * answers touches. Forward the host's lifecycle to onCreate(Bundle), onResume, onPause,
 * onSaveInstanceState and onDestroy, as with the real view.
 */
public class MapView extends StandInMapView {

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
