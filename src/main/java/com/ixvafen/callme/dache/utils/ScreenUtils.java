package com.ixvafen.callme.dache.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸。
 */
public class ScreenUtils {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
