package com.amap.api.maps.model.animation;

/**
 * Stand-in for AMap's fade of a marker (part of AMap's map library, which needs its native
 * renderer), from one opacity (0 to 1) to another.
 */
public class AlphaAnimation extends Animation {

    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    public float getFromAlpha() {
        return fromAlpha;
    }

    public float getToAlpha() {
        return toAlpha;
    }
}
