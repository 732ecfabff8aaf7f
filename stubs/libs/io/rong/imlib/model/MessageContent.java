package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for RongCloud IMLib's MessageContent (the real SDK needs native libraries and RongCloud's
 * servers): the body of a message. Each content type carries a {@link io.rong.imlib.MessageTag},
 * encodes itself to UTF-8 JSON with {@link #encode()} and, by convention, has a public
 * {@code (byte[])} constructor that reads that JSON back (this is how the store decodes a message
 * delivered as bytes). Parcelling writes the encoded bytes.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    /** The content as UTF-8 JSON. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    /** Reads UTF-8 JSON; null or malformed input gives an empty object. */
    protected static JSONObject parseJson(byte[] data) {
        if (data == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            Log.e("MessageContent", "bad message JSON: " + e.getMessage());
            return new JSONObject();
        }
    }

    /** Puts a value, leaving out nulls. */
    protected static void putOpt(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value);
        } catch (JSONException e) {
            Log.e("MessageContent", "JSON put " + key + ": " + e.getMessage());
        }
    }

    protected static byte[] toBytes(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
