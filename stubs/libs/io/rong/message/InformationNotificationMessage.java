package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/**
 * Stand-in for RongCloud IMLib's InformationNotificationMessage (the real SDK needs native
 * libraries and RongCloud's servers): a one-line notice. JSON: {message, extra}.
 */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends NotificationMessage {
    private String message;
    private String extra;

    protected InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        JSONObject json = parseJson(data);
        message = json.optString("message", "");
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage notice = new InformationNotificationMessage();
        notice.message = message;
        return notice;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Unlike the SDK's version, the user info is not encoded, so it is lost when these bytes are
     * decoded.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "message", message);
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
