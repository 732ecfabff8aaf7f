package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/**
 * Stand-in for AMap's move of a marker (part of AMap's map library, which needs its native
 * renderer) from where it is towards a coordinate. The interpolator decides the path: one that ends
 * at 0 brings the marker back (a "jump").
 */
public class TranslateAnimation extends Animation {

    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
