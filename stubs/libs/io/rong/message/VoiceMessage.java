package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's VoiceMessage (the real SDK needs native libraries and RongCloud's
 * servers): a recorded voice clip (an AMR file) and its length in seconds. JSON: {uri, duration,
 * extra}.
 */
@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    protected VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject json = parseJson(data);
        String text = json.optString("uri", null);
        uri = text == null || text.isEmpty() ? null : Uri.parse(text);
        duration = json.optInt("duration");
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "uri", uri == null ? null : uri.toString());
        putOpt(json, "duration", duration);
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
