/*
 * Holds one custom emoticon as a JSON object with a single url string, decoded by the byte
 * constructor and written back by encode.
 */
package com.ixvafen.callme.rongc;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 自定义表情消息。JSON 字段：url 表情图片地址；由 MyEmotion.encode 生成，EmotionProvider 显示。
 */
@MessageTag(value = "app:emotion", flag = MessageTag.ISCOUNTED)
public class EmotionMessage extends MessageContent {
    private String url;

    /**
     * Null data or bytes that are not a JSON object leave url null; a parsed object without url
     * gives "".
     */
    public EmotionMessage(byte[] data) {
        if (data == null) {
            return;
        }
        JSONObject json = MessageJson.read(data);
        if (json == null) {
            return;
        }
        url = json.optString("url");
    }

    @Override
    public byte[] encode() {
        // A null url is left out of the JSON.
        return MessageJson.write("url", url);
    }

    public static final Creator<EmotionMessage> CREATOR = new Creator<EmotionMessage>() {
        @Override
        public EmotionMessage createFromParcel(Parcel source) {
            // Expects the parcel to hold the encoded JSON bytes.
            return new EmotionMessage(source.createByteArray());
        }

        @Override
        public EmotionMessage[] newArray(int size) {
            return new EmotionMessage[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
