package com.rmondjone.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the rmondjone camera preview (only on JitPack; there is no camera here): in place
 * of the live picture it is a plain dark view reading "相机预览". It starts the camera's preview
 * when it comes on screen and stops it when it leaves, as the real preview surface does.
 * <p>
 * Pictures are taken by the app itself ({@code Camera.takePicture}); a host that answers that call
 * can hand back {@link #placeholderJpeg(int, int)}.
 */
public class CameraPreview extends View {

    private final Camera camera;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        setBackgroundColor(0xFF303030);
        setContentDescription("相机预览");
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * A plain picture as a camera would deliver it: JPEG bytes of a grey image of that size with a
     * lighter frame, for a host to hand to the app's picture callback.
     */
    public static byte[] placeholderJpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF808080);
        Paint frame = new Paint();
        frame.setColor(0xFFC0C0C0);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(Math.max(2, Math.min(width, height) / 20f));
        canvas.drawRect(width / 8f, height / 8f, width * 7 / 8f, height * 7 / 8f, frame);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                // No camera to start: the view stays a placeholder.
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                // Already released.
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawText("相机预览", getWidth() / 2f, getHeight() / 2f, paint);
    }
}
