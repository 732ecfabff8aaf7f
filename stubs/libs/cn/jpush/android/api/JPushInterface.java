package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPush's API: the push service (native core plus a connection to JPush's servers)
 * does not run here, so this records what the app sets (debug mode, init, alias and tags, the
 * default notification style, clear requests) for the host and tests to read, and answers
 * setAliasAndTags with success on the main thread.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialised;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static BasicPushNotificationBuilder defaultBuilder;
    private static int clearCount;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialised = true;
    }

    /**
     * Records the alias and tags (a null argument leaves that one unchanged) and calls the
     * callback with code 0 on the Android main thread.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (alias != null) {
                JPushInterface.alias = alias;
            }
            if (tags != null) {
                JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
            }
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    /** Clears JPush's own notifications; none are ever shown here, so only the call is counted. */
    public static void clearAllNotifications(Context context) {
        clearCount++;
    }

    /** Whether init was called (for the host and tests). */
    public static boolean isInitialised() {
        return initialised;
    }

    /** The debug flag last set (for the host and tests). */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /** The alias last set, or null (for the host and tests). */
    public static synchronized String recordedAlias() {
        return alias;
    }

    /** The tags last set, empty if none (for the host and tests). */
    public static synchronized Set<String> recordedTags() {
        return tags;
    }

    /** The notification style last set, or null (for the host and tests). */
    public static BasicPushNotificationBuilder recordedDefaultBuilder() {
        return defaultBuilder;
    }

    /** How many times clearAllNotifications was called (for the host and tests). */
    public static int clearCount() {
        return clearCount;
    }
}
