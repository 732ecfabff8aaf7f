package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

/**
 * Stand-in for JPush's notification style: the fields the app sets for how a push notification
 * looks and sounds. Kept by {@link JPushInterface#setDefaultPushNotificationBuilder}.
 */
public class BasicPushNotificationBuilder {

    /** Notification defaults (Notification.DEFAULT_* bits). */
    public int notificationDefaults = Notification.DEFAULT_ALL;
    /** Small icon resource id; 0 leaves the app icon. */
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
