package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for AMap's marker animation (the real one is played by AMap's native map library):
 * a duration and an interpolator. The stand-in {@code Marker} plays it in steps on the main
 * thread when its startAnimation is called.
 */
public abstract class Animation {

    private long duration = 500;
    private Interpolator interpolator;

    /** Length of the animation in milliseconds. */
    public void setDuration(long duration) {
        this.duration = Math.max(0, duration);
    }

    public long getDuration() {
        return duration;
    }

    /** The curve of the animation; without one it runs evenly. */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /** The interpolated fraction for a fraction of the time, both from 0 to 1. */
    public float interpolate(float input) {
        return interpolator == null ? input : interpolator.getInterpolation(input);
    }
}
