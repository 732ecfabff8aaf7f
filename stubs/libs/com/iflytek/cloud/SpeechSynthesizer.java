package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for iFlytek's speech synthesizer: there is no speech engine here, so "speaking" a text
 * writes it to the log (tag "SpeechSynthesizer"), adds it to {@link #spoken()} for the host and
 * tests, and reports onSpeakBegin then onCompleted(null) on the Android main thread.
 */
public class SpeechSynthesizer {

    private static final String TAG = "SpeechSynthesizer";
    private static final List<String> spoken = Collections.synchronizedList(new ArrayList<String>());

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /** Makes a synthesizer and reports init code 0 to the listener on the main thread. */
    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return synthesizer;
    }

    /** Keeps the parameter (e.g. {@link SpeechConstant#VOICE_NAME}); none changes what this does. */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** "Speaks" the text (see the class comment); returns 0. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        spoken.add(text);
        Log.i(TAG, "speak: " + text);
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSpeakBegin();
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(null);
                }
            });
        }
        return 0;
    }

    /** Drops the begin and completion reports still on their way. */
    public void stopSpeaking() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops speaking; returns true. */
    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    /** The texts spoken so far by any synthesizer, oldest first (for the host and tests). */
    public static List<String> spoken() {
        synchronized (spoken) {
            return new ArrayList<>(spoken);
        }
    }
}
