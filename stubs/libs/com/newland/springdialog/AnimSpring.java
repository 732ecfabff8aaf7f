package com.newland.springdialog;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Stand-in for SpringDialog's AnimSpring (com.newland.springdialog is not served): spring-like
 * animations of one view, built on the framework's ObjectAnimator.
 */
public class AnimSpring {
    /** Length of the rotation. */
    private static final long DURATION = 600;

    private final View view;

    private AnimSpring(View view) {
        this.view = view;
    }

    /** The animations of {@code view}. */
    public static AnimSpring getInstance(View view) {
        return new AnimSpring(view);
    }

    /**
     * Turns the view about its centre from {@code fromDegrees} to {@code toDegrees}, shooting a
     * little past the end and springing back; the view ends at {@code toDegrees} (a multiple of
     * 360 is upright).
     */
    public void startRotateAnim(float fromDegrees, float toDegrees) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees);
        anim.setAutoCancel(true); // a new turn replaces one still running
        anim.setDuration(DURATION);
        anim.setInterpolator(new OvershootInterpolator(1.5f));
        anim.start();
    }
}
