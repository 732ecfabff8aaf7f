package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for JPush's API: the push service (native core plus a connection to JPush's servers)
 * does not run here, so this records what the app sets (debug mode, init, alias and tags, the
 * default notification style, clear requests) for the host and tests to read, and answers
 * setAliasAndTags with success on the main thread. Once an alias is set, it stands in for the
 * connection too: every few seconds it pulls the pushes the app's server left for the alias
 * (GET {@value #PULL_URL}?alias=…, a JSON list of {alert, extras}) and hands each to the app's
 * receiver as JPush's NOTIFICATION_RECEIVED broadcast.
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialised;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static BasicPushNotificationBuilder defaultBuilder;
    private static int clearCount;
    /** Where the pushes for an alias wait (JPush's server side, played by the app's back end). */
    static final String PULL_URL = "http://jpush.stand-in/jpush/pull";
    private static final long PULL_EVERY_MS = 3000;
    /** Each alias setting starts a new pulling chain; an older chain stops when it sees a newer one. */
    private static int chain;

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
            if (alias != null && context != null) {
                schedulePull(context.getApplicationContext(), ++chain);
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

    private static void schedulePull(final Context app, final int mine) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mine != chain) {
                    return;
                }
                final String forAlias = recordedAlias();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final JSONArray pushes = pull(forAlias);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                deliver(app, pushes);
                                schedulePull(app, mine);
                            }
                        });
                    }
                }).start();
            }
        }, PULL_EVERY_MS);
    }

    /** The pushes waiting for the alias; none when the server can't be reached. */
    private static JSONArray pull(String forAlias) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(PULL_URL + "?alias="
                    + URLEncoder.encode(forAlias, "UTF-8")).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return new JSONArray(out.toString("UTF-8"));
            }
        } catch (IOException | JSONException e) {
            return new JSONArray();
        }
    }

    private static void deliver(Context app, JSONArray pushes) {
        for (int i = 0; i < pushes.length(); i++) {
            JSONObject p = pushes.optJSONObject(i);
            Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
            intent.setPackage(app.getPackageName());
            intent.putExtra("cn.jpush.android.ALERT", p.optString("alert"));
            intent.putExtra("cn.jpush.android.EXTRA", p.optString("extras"));
            app.sendBroadcast(intent);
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
