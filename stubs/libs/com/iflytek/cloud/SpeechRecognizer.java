package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's speech recognizer: there is no speech engine here, so it recognises
 * nothing. Listening reports onBeginOfSpeech; the audio written is dropped; stopping reports
 * onEndOfSpeech and one final, empty result in iFlytek's shape ({@code {"ws":[],"ls":true}}).
 * Callbacks arrive on the Android main thread; cancel drops the session without callbacks.
 */
public class SpeechRecognizer {

    /** The result text of a recognition that heard nothing. */
    public static final String EMPTY_RESULT = "{\"ws\":[],\"ls\":true}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private volatile RecognizerListener listener;

    private SpeechRecognizer() {
    }

    /** Makes a recognizer and reports init code 0 to the listener on the main thread. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    /** Keeps the parameter; none changes what this stand-in does. */
    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /** Starts a session; returns 0. */
    public int startListening(final RecognizerListener listener) {
        this.listener = listener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginOfSpeech();
                }
            });
        }
        return 0;
    }

    /** Takes audio of the session (and drops it); returns 0, or -1 outside a session. */
    public int writeAudio(byte[] buffer, int offset, int length) {
        return listener == null ? -1 : 0;
    }

    /** Ends the session: onEndOfSpeech, then the final empty result. */
    public void stopListening() {
        final RecognizerListener target = listener;
        listener = null;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onEndOfSpeech();
                target.onResult(new RecognizerResult(EMPTY_RESULT), true);
            }
        });
    }

    /** Drops the session without further callbacks. */
    public void cancel() {
        listener = null;
    }
}
