package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for iFlytek's speech recognizer: there is no speech engine here, so what it hears is
 * the text of the System property {@value #HEAR_PROPERTY} (the start's {@code hear TEXT} command
 * sets it). Listening reports onBeginOfSpeech; stopping reports onEndOfSpeech and one result per
 * sentence (split after "，" or "。") in iFlytek's shape, each sentence as one word
 * ({@code {"sn":1,"ls":false,"pgs":"apd","ws":[{"cw":[{"w":TEXT}]}]}}), the last with ls true,
 * when audio was written, else nothing heard ({@code {"ws":[],"ls":true}}).
 * Callbacks arrive on the Android main thread; cancel drops the session without callbacks.
 */
public class SpeechRecognizer {

    /** The System property holding what the "speaker" says. */
    public static final String HEAR_PROPERTY = "iflytek.hear";
    /** The result text of a recognition that heard nothing. */
    public static final String EMPTY_RESULT = "{\"ws\":[],\"ls\":true}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private volatile RecognizerListener listener;
    private volatile long audioBytes;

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
        audioBytes = 0;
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

    /** Takes audio of the session (counting it); returns 0, or -1 outside a session. */
    public int writeAudio(byte[] buffer, int offset, int length) {
        if (listener == null) {
            return -1;
        }
        audioBytes += length;
        return 0;
    }

    /** Ends the session: onEndOfSpeech, then one result per sentence, the last one final. */
    public void stopListening() {
        final RecognizerListener target = listener;
        final String[] sentences = (audioBytes > 0 ? System.getProperty(HEAR_PROPERTY, "") : "").split("(?<=[，。])");
        listener = null;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onEndOfSpeech();
                for (int i = 0; i < sentences.length; i++) {
                    target.onResult(new RecognizerResult(result(sentences[i], i + 1, i == sentences.length - 1)), i == sentences.length - 1);
                }
            }
        });
    }

    /** Sentence sn of hearing text, appended ("apd"): one word, or nothing heard. */
    private static String result(String text, int sn, boolean last) {
        if (text.trim().isEmpty()) {
            return EMPTY_RESULT;
        }
        try {
            JSONObject word = new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text)));
            return new JSONObject().put("sn", sn).put("ls", last).put("pgs", "apd").put("ws", new JSONArray().put(word)).toString();
        } catch (JSONException e) {
            return EMPTY_RESULT;
        }
    }

    /** Drops the session without further callbacks. */
    public void cancel() {
        listener = null;
    }
}
