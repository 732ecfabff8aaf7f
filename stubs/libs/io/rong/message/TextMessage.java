package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's TextMessage (the real SDK needs native libraries and RongCloud's
 * servers): a text message. JSON: {content, extra}.
 */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    protected TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject json = parseJson(data);
        content = json.optString("content", "");
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Unlike the SDK's TextMessage, the user and mentioned info are not encoded here, so decoding
     * the bytes loses them.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "content", content);
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
