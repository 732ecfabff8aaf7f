package com.iflytek.cloud;

/** Stand-in for iFlytek's parameter names; only those the app names. */
public final class SpeechConstant {

    /** Synthesizer voice (e.g. "xiaoyan"). */
    public static final String VOICE_NAME = "voice_name";

    private SpeechConstant() {
    }
}
