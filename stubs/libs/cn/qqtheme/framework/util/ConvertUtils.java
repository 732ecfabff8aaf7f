package cn.qqtheme.framework.util;

import android.content.Context;

/**
 * Stand-in for AndroidPicker's ConvertUtils (not served): the unit conversion the app calls.
 */
public class ConvertUtils {

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int toPx(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
