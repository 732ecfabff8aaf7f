package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

/**
 * Stand-in for RongCloud IMKit's IPluginModule (the real kit needs native libraries and RongCloud's
 * servers): one button of the conversation screen's "+" panel. A plugin that starts an activity
 * does it with {@link RongExtension#startActivityForPluginResult} and gets the result in
 * {@link #onActivityResult}.
 */
public interface IPluginModule {

    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    /** requestCode is the one the plugin passed to startActivityForPluginResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
