package com.rmondjone.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the rmondjone camera's BitmapUtils (only on JitPack): turns a camera picture
 * upright and saves a bitmap as a JPEG file.
 */
public class BitmapUtils {

    /**
     * The picture taken by camera {@code id} turned upright: rotated by that camera's mounting
     * angle (90 for the back camera, 270 for the front one when the device does not say) and,
     * for a front camera, mirrored so it looks as the preview did. Null gives null.
     */
    public static Bitmap setTakePicktrueOrientation(int id, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        boolean front = id == Camera.CameraInfo.CAMERA_FACING_FRONT;
        int degrees = front ? 270 : 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            degrees = info.orientation;
        } catch (RuntimeException e) {
            // No such camera known: keep the usual mounting.
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        if (front) {
            matrix.postScale(-1, 1);
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap to {@code path} as a JPEG (quality 100), making its folder when needed.
     *
     * @return whether the file was written; a null bitmap writes nothing
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
