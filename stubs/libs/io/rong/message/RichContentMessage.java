package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's RichContentMessage (the real SDK needs native libraries and
 * RongCloud's servers): a card with title, text, image and link. JSON: {title, content, imageUri,
 * url, extra}.
 */
@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISCOUNTED)
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String extra;

    protected RichContentMessage() {
    }

    public RichContentMessage(byte[] data) {
        JSONObject json = parseJson(data);
        title = json.optString("title", "");
        content = json.optString("content", "");
        imgUrl = json.optString("imageUri", "");
        url = json.optString("url", "");
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        message.url = url;
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Unlike the SDK's RichContentMessage, the user and mentioned info are not encoded here, so
     * decoding these bytes loses them.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "title", title);
        putOpt(json, "content", content);
        putOpt(json, "imageUri", imgUrl);
        putOpt(json, "url", url);
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
