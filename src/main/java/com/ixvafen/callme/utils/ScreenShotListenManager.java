package com.ixvafen.callme.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 截屏监听：监听系统相册（MediaStore 的内部和外部图片）新增的图片，判断是不是刚截的屏，是就回调它的路径。
 * A new picture counts as a screenshot when it was added after startListen, at most
 * {@link #MAX_AGE_MS} before the change was seen, and its path contains one of the screenshot
 * words ("screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
 * "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
 * "screen-cap", "screen cap", "截屏"). Each path is reported once. Needs permission to read the
 * gallery; without it nothing is reported.
 */
public class ScreenShotListenManager {
    private static final String TAG = "ScreenShotListenManager";
    /** How old (by date added) a new picture may be and still count as just taken. */
    public static final long MAX_AGE_MS = 10 * 1000;
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap", "截屏"
    };
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };
    /** How many reported paths are remembered to skip repeats. */
    private static final int REMEMBERED = 20;

    private final Context context;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<String> reported = new ArrayList<>();
    private OnScreenShotListener listener;
    private long startListenTime;
    private MediaContentObserver internalObserver;
    private MediaContentObserver externalObserver;

    /**
     * Told the local path of a screenshot just taken.
     */
    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * Starts watching the gallery; pictures added before now are never reported.
     */
    public void startListen() {
        stopListen();
        reported.clear();
        startListenTime = System.currentTimeMillis();
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    /**
     * Stops watching; safe to call when not listening.
     */
    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
    }

    /**
     * Looks at the newest picture of the collection that changed.
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            // DATE_ADDED is in seconds.
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
            handleMediaRowData(path, dateAdded);
        } catch (Exception e) {
            Log.e(TAG, "reading the gallery failed", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String path, long dateAdded) {
        if (path == null) {
            return;
        }
        // Second-granular dates may round down to just before startListen.
        if (dateAdded < startListenTime - 1000 || System.currentTimeMillis() - dateAdded > MAX_AGE_MS) {
            return;
        }
        if (!isScreenShotPath(path) || reported.contains(path)) {
            return;
        }
        reported.add(path);
        if (reported.size() > REMEMBERED) {
            reported.remove(0);
        }
        if (listener != null) {
            listener.onShot(path);
        }
    }

    private static boolean isScreenShotPath(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Watches one image collection; changes are handled on the main thread.
     */
    private class MediaContentObserver extends ContentObserver {
        private final Uri contentUri;

        MediaContentObserver(Uri contentUri) {
            super(uiHandler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(contentUri);
        }
    }
}
