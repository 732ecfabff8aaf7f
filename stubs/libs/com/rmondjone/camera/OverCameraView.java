package com.rmondjone.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.Collections;

/**
 * Stand-in for the rmondjone camera overlay (only on JitPack): a transparent view over the
 * preview that draws the focus square where the user touched, and asks the camera to focus
 * there. It does not take touches itself (the activity does).
 */
public class OverCameraView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect touchFocusRect = new Rect();
    private boolean drawRect;
    private boolean focusing;

    public OverCameraView(Context context) {
        super(context);
        paint.setColor(0xFF00CC66);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Draws the focus square around (x, y), sets the camera's focus and metering area there and
     * starts its auto focus, which reports to {@code callback}.
     */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback callback, float x, float y) {
        int half = Math.round(40 * getResources().getDisplayMetrics().density);
        touchFocusRect.set(Math.round(x) - half, Math.round(y) - half, Math.round(x) + half, Math.round(y) + half);
        drawRect = true;
        focusing = true;
        invalidate();
        if (camera == null) {
            return;
        }
        try {
            int w = Math.max(1, getWidth());
            int h = Math.max(1, getHeight());
            // The camera's focus areas use -1000..1000 on both axes.
            Rect area = new Rect(clamp(touchFocusRect.left * 2000 / w - 1000), clamp(touchFocusRect.top * 2000 / h - 1000),
                    clamp(touchFocusRect.right * 2000 / w - 1000), clamp(touchFocusRect.bottom * 2000 / h - 1000));
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // Areas not supported: focus on the whole picture.
        }
        try {
            camera.autoFocus(callback);
        } catch (RuntimeException e) {
            focusing = false;
        }
    }

    /** Whether a focus is in progress (kept for the caller). */
    public void setFoucuing(boolean focusing) {
        this.focusing = focusing;
    }

    /** Removes the focus square. */
    public void disDrawTouchFocusRect() {
        drawRect = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawRect) {
            canvas.drawRect(touchFocusRect, paint);
        }
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
