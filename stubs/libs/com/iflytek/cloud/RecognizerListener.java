package com.iflytek.cloud;

import android.os.Bundle;

/** Stand-in for iFlytek's recognition callbacks. */
public interface RecognizerListener {

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    /** A (partial) result; {@code isLast} is true for the final one. */
    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
