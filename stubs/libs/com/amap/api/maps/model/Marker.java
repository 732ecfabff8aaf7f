package com.amap.api.maps.model;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

/**
 * Stand-in for a marker on an AMap map (part of AMap's map library, which needs its native
 * renderer): keeps what the options and later calls set (position, texts, image, anchor, rotation,
 * z-index, opacity, info window state). The map that owns it draws from these. A marker pinned to
 * the screen ({@link #setPositionByPixels}) reports the coordinate under that point for the map's
 * current camera. Animations play in steps on the main thread.
 */
public final class Marker {

    /** Time between two steps of an animation, in milliseconds. */
    private static final long FRAME_MS = 50;

    private final MapOverlayHost host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LatLng position;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private float rotateAngle;
    private float zIndex;
    private float alpha = 1f;
    private boolean infoWindowShown;
    private boolean destroyed;
    /** Screen position set by {@link #setPositionByPixels}; null while the marker follows its LatLng. */
    private int[] pixels;
    private Animation animation;
    private Runnable runningAnimation;

    /** A marker on no map. */
    public Marker(MarkerOptions options) {
        this(options, null);
    }

    /** Made by the map from the options given to its addMarker. */
    public Marker(MarkerOptions options, MapOverlayHost host) {
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.rotateAngle = options.getRotateAngle();
    }

    /**
     * The marker's coordinate; for a marker pinned to the screen, the coordinate under its point
     * for the current camera.
     */
    public LatLng getPosition() {
        if (pixels != null && host != null) {
            return host.fromScreenLocation(new Point(pixels[0], pixels[1]));
        }
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixels = null;
        changed();
    }

    /** Pins the marker to a screen point of the map view, whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        this.pixels = new int[] {x, y};
        changed();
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
        changed();
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Which point of the image sits on the position, as a fraction of its width. */
    public float getAnchorU() {
        return anchorU;
    }

    /** Which point of the image sits on the position, as a fraction of its height. */
    public float getAnchorV() {
        return anchorV;
    }

    /** Rotation of the image in degrees, anticlockwise. */
    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    /** Opacity from 0 (invisible) to 1. */
    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        changed();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        changed();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        changed();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** The animation {@link #startAnimation()} plays. */
    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Plays the animation set by {@link #setAnimation}: a fade changes the opacity, a move carries
     * the marker towards the target along the interpolator's curve (a pinned marker moves on the
     * screen and stays pinned). Returns false when there is no animation or the marker is gone.
     */
    public boolean startAnimation() {
        final Animation played = animation;
        if (played == null || destroyed) {
            return false;
        }
        cancelAnimation();
        final int steps = (int) Math.max(1, played.getDuration() / FRAME_MS);
        final LatLng fromPosition = position;
        final int[] fromPixels = pixels == null ? null : pixels.clone();
        final Runnable frame = new Runnable() {
            private int step;

            @Override
            public void run() {
                if (destroyed || runningAnimation != this) {
                    return;
                }
                step++;
                float fraction = played.interpolate(Math.min(1f, step / (float) steps));
                apply(played, fraction, fromPosition, fromPixels);
                if (step < steps) {
                    handler.postDelayed(this, FRAME_MS);
                } else {
                    runningAnimation = null;
                }
            }
        };
        runningAnimation = frame;
        handler.postDelayed(frame, FRAME_MS);
        return true;
    }

    /** Takes the marker off its map. */
    public void remove() {
        destroy();
    }

    /** Takes the marker off its map; the map drops destroyed markers. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        infoWindowShown = false;
        cancelAnimation();
        if (host != null) {
            host.overlayRemoved(this);
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private void apply(Animation played, float fraction, LatLng fromPosition, int[] fromPixels) {
        if (played instanceof AlphaAnimation) {
            AlphaAnimation fade = (AlphaAnimation) played;
            setAlpha(fade.getFromAlpha() + (fade.getToAlpha() - fade.getFromAlpha()) * fraction);
        } else if (played instanceof TranslateAnimation) {
            LatLng target = ((TranslateAnimation) played).getTarget();
            if (target == null) {
                return;
            }
            if (fromPixels != null && host != null) {
                Point to = host.toScreenLocation(target);
                pixels = new int[] {
                        Math.round(fromPixels[0] + (to.x - fromPixels[0]) * fraction),
                        Math.round(fromPixels[1] + (to.y - fromPixels[1]) * fraction)};
                changed();
            } else if (fromPosition != null) {
                position = new LatLng(
                        fromPosition.latitude + (target.latitude - fromPosition.latitude) * fraction,
                        fromPosition.longitude + (target.longitude - fromPosition.longitude) * fraction);
                changed();
            }
        }
    }

    private void cancelAnimation() {
        if (runningAnimation != null) {
            handler.removeCallbacks(runningAnimation);
            runningAnimation = null;
        }
    }

    private void changed() {
        if (host != null && !destroyed) {
            host.overlayChanged();
        }
    }
}
