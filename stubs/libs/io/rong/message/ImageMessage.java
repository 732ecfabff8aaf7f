package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's ImageMessage (the real SDK needs native libraries and RongCloud's
 * servers): an image with a thumbnail and a local file. There is no upload server, so when the
 * stand-in "sends" it the media URL becomes the local URI. JSON: {imageUri, localPath, thumbUri,
 * isFull, extra}.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean isFull;
    private String extra;

    protected ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = parseJson(data);
        remoteUri = uri(json.optString("imageUri", null));
        localUri = uri(json.optString("localPath", null));
        thumUri = uri(json.optString("thumbUri", null));
        isFull = json.optBoolean("isFull");
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    /**
     * @param thumbUri the thumbnail
     * @param localUri the image file
     * @param isFull   whether the original is sent rather than a compressed copy
     */
    public static ImageMessage obtain(Uri thumbUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumbUri;
        message.localUri = localUri;
        message.isFull = isFull;
        return message;
    }

    private static Uri uri(String text) {
        return text == null || text.isEmpty() ? null : Uri.parse(text);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /** Where the image can be fetched: the uploaded address, else the local file. */
    public Uri getMediaUrl() {
        return remoteUri != null ? remoteUri : localUri;
    }

    public boolean isFull() {
        return isFull;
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
        putOpt(json, "imageUri", remoteUri == null ? null : remoteUri.toString());
        putOpt(json, "localPath", localUri == null ? null : localUri.toString());
        putOpt(json, "thumbUri", thumUri == null ? null : thumUri.toString());
        putOpt(json, "isFull", isFull);
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
