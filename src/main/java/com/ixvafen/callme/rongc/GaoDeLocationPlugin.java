/*
 * Adds a location entry to the "+" panel. Each click starts its own one-shot AMap client, and its
 * listener releases that client. The listener then builds a LocationMessage from the fix and hands
 * it to PluginSender for the conversation captured at click time.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;

/**
 * "+" panel: sends where I am now. One AMap fix; its position and place name go out as a
 * LocationMessage, which ConversationActivity opens in SendLocationActivity.
 */
public class GaoDeLocationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Captured before locating, so the callback sends to the conversation that was open when
        // the button was pressed.
        final Conversation.ConversationType type = extension.getConversationType();
        final String targetId = extension.getTargetId();
        // The application context keeps the client from holding the fragment's activity while it
        // waits for a fix.
        final AMapLocationClient client = new AMapLocationClient(currentFragment.getContext().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Stopped and destroyed before any check, so the client is freed on failed fixes
                // too.
                client.stopLocation();
                client.onDestroy();
                // A missing fix or a non-zero error code sends nothing and tells the user nothing.
                if (location == null || location.getErrorCode() != 0) {
                    return;
                }
                String poi = location.getPoiName() == null || location.getPoiName().isEmpty() ? location.getAddress() : location.getPoiName();
                LocationMessage message = LocationMessage.obtain(location.getLatitude(), location.getLongitude(), poi,
                        Uri.parse("geo:" + location.getLatitude() + "," + location.getLongitude()));
                PluginSender.send(type, targetId, message, "[位置]");
            }
        });
        client.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
