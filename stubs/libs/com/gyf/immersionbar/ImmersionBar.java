package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for ImmersionBar (com.gyf.immersionbar is not served; the served
 * com.geyifeng.immersionbar needs androidx): settings for an activity's status bar and soft
 * keyboard, collected by a chain and put on the window by {@link #init()}: dark (or light) status
 * bar icons where the framework has them (API 23+), and the soft-input mode when the keyboard
 * handling is enabled. The status bar colour and the window's layout are left as they are.
 */
public class ImmersionBar {
    private final Activity activity;
    private boolean statusBarDarkFont;
    private boolean keyboardEnable;
    private int keyboardMode;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        reset();
    }

    /** The settings of this activity's bars, all at their defaults. */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Back to the defaults: light status bar icons, keyboard handling off, mode
     * {@code SOFT_INPUT_ADJUST_RESIZE}.
     */
    public ImmersionBar reset() {
        statusBarDarkFont = false;
        keyboardEnable = false;
        keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        return this;
    }

    /** Dark status bar icons (for a light status bar) when true. */
    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
        return this;
    }

    /** When true, {@link #init()} sets the window's soft-input mode to the keyboard mode. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /** A {@code WindowManager.LayoutParams.SOFT_INPUT_ADJUST_*} mode. */
    public ImmersionBar keyboardMode(int mode) {
        this.keyboardMode = mode;
        return this;
    }

    /** Puts the settings on the activity's window. */
    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (statusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
        }
    }
}
