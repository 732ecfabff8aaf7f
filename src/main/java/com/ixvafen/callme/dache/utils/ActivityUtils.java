package com.ixvafen.callme.dache.utils;

import android.app.Activity;
import android.os.Build;

/**
 * Activity 的状态判断。
 */
public class ActivityUtils {

    /**
     * True while activity exists and is neither finishing nor destroyed, so it can still show
     * screens and speak (MyReceiver checks MainActivity.mMainActivity with this).
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }
        return true;
    }
}
