package com.ixvafen.callme.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 把界面上的一块（如二维码名片）存成图片放进相册。
 */
public class ImageUtil {
    /** 相册里的文件夹名。 */
    public static final String ALBUM = "CallMe";

    /**
     * Draws view (on white) into a PNG and saves it in the gallery under Pictures/CallMe, then
     * toasts "已保存到相册" or "保存失败". From Android 10 it goes through MediaStore; before, it is
     * written to the public Pictures folder and handed to the media scanner.
     *
     * @return whether the picture was saved
     */
    public static boolean saveImageToGallery(Context context, View view) {
        Bitmap bitmap = viewToBitmap(view);
        boolean saved = bitmap != null && saveBitmapToGallery(context, bitmap);
        ToolsUtils.toast(context, saved ? "已保存到相册" : "保存失败");
        return saved;
    }

    /**
     * The view as drawn on screen; a view not laid out yet is measured to its wrap size first.
     * Null when it has no size.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves bitmap as a PNG named by the time into the gallery's CallMe album.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        String name = "callme_" + System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ALBUM);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                OutputStream out = resolver.openOutputStream(uri);
                if (out == null) {
                    return false;
                }
                boolean ok;
                try {
                    ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    closeQuietly(out);
                }
                return ok;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM);
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            FileOutputStream out = new FileOutputStream(file);
            boolean ok;
            try {
                ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return ok;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes the stream; a failure here comes after everything was written and flushed, so it is
     * only logged.
     */
    private static void closeQuietly(OutputStream out) {
        try {
            out.close();
        } catch (Exception e) {
            Log.w("ImageUtil", "closing the picture failed", e);
        }
    }
}
