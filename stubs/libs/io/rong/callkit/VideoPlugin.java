package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * Stand-in for RongCloud CallKit's VideoPlugin (the real kit needs native audio/video libraries and
 * RongCloud's servers): "视频通话" in the "+" panel; no call can be placed here, so a tap says so
 * (in a group after asking RongCallKit's members provider).
 */
public class VideoPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        CallPlugins.start(extension, "视频通话");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
