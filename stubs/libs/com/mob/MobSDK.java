package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK's initialiser: MobSDK is not served and talks to Mob's servers, so this one
 * only keeps the context and records that it was initialised (see {@code cn.smssdk.SMSSDK}).
 */
public class MobSDK {

    private static Context context;

    private MobSDK() {
    }

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #init(Context)}, or null before it. */
    public static Context getContext() {
        return context;
    }

    /** Whether {@link #init(Context)} has been called (for the host and tests). */
    public static boolean isInitialised() {
        return context != null;
    }
}
