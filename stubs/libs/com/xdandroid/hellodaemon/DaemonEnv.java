package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for HelloDaemon's setup: the library is not served; this keeps the application context
 * and the work service class, and starts services with a plain {@code startService}. There is no
 * watchdog here (no JobScheduler or alarm restarts); the interval is only kept.
 */
public final class DaemonEnv {

    static Context sApp;
    static Class<? extends AbsWorkService> sServiceClass;
    static int sWakeUpInterval;

    private DaemonEnv() {
    }

    /** Remembers the context, the work service and the wake-up interval in milliseconds. */
    public static void initialize(Context app, Class<? extends AbsWorkService> serviceClass,
                                  Integer wakeUpInterval) {
        sApp = app.getApplicationContext() != null ? app.getApplicationContext() : app;
        sServiceClass = serviceClass;
        if (wakeUpInterval != null) {
            sWakeUpInterval = wakeUpInterval;
        }
    }

    /** Starts the service with {@code startService}; does nothing before {@link #initialize}. */
    public static void startServiceMayBind(Class<? extends Service> serviceClass) {
        if (sApp == null) {
            return;
        }
        sApp.startService(new Intent(sApp, serviceClass));
    }
}
