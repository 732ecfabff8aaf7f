package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

/**
 * Stand-in for RongCloud Push's RongPushClient (the real SDK needs vendor push services and
 * RongCloud's servers): keeps the push configuration; nothing is pushed.
 */
public class RongPushClient {
    private static PushConfig pushConfig;

    private RongPushClient() {
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static PushConfig getPushConfig() {
        return pushConfig;
    }
}
