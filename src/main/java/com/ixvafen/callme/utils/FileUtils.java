package com.ixvafen.callme.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件工具：表情图片的缓存目录，以及从 Uri 取文件路径。
 */
public class FileUtils {

    /**
     * The folder downloaded emoticon icons go to: "image" in the external cache when storage is
     * there, else in the internal cache.
     */
    public static File imageDir(Context context) {
        File base = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, "image");
    }

    /**
     * Makes sure the emoticon folder exists.
     */
    public static void createFile(Context context) {
        File dir = imageDir(context);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The file path behind a file: or content: Uri, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    return c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
