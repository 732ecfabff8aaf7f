package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import io.rong.imkit.RongExtension;

/**
 * Stand-in for RongCloud IMKit's DestructPlugin (the real kit needs native libraries and
 * RongCloud's servers): "阅后即焚" switches the input area's burn-after-reading mode on or off
 * (shown in the input hint and a toast).
 */
public class DestructPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "阅后即焚";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        boolean on = !extension.isDestructMode();
        extension.setDestructMode(on);
        Toast.makeText(extension.getContext(), on ? "阅后即焚已开启" : "阅后即焚已关闭", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
