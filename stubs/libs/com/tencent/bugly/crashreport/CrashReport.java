package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's crash reporter: the real one installs a native crash handler and uploads
 * reports to Bugly's servers, neither of which can run here. This one only records that it was
 * initialised, with which app id.
 */
public class CrashReport {

    private static String appId;
    private static boolean debug;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
        CrashReport.debug = isDebug;
    }

    /** Whether initCrashReport was called (for the host and tests). */
    public static boolean isInitialised() {
        return appId != null;
    }

    /** The app id given to initCrashReport, or null (for the host and tests). */
    public static String recordedAppId() {
        return appId;
    }

    /** The debug flag given to initCrashReport (for the host and tests). */
    public static boolean isDebug() {
        return debug;
    }
}
