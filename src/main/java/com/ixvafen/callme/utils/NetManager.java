/*
 * Tells whether the device has a connected network, asking ConnectivityManager on each call.
 */
package com.ixvafen.callme.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态。
 */
public class NetManager {
    private final Context context;

    public NetManager(Context context) {
        this.context = context;
    }

    /**
     * True when the phone has a connected network.
     */
    public boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
