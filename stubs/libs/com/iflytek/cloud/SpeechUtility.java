package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for iFlytek's engine setup: there is no speech engine (native library plus iFlytek's
 * servers) here, so this only keeps the parameters it was created with.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    /** The utility made last, or null before createUtility. */
    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    /** The "key=value,..." parameters given to createUtility. */
    public String getParams() {
        return params;
    }
}
