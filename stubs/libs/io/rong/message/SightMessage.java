package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's SightMessage (the real SDK needs native libraries and RongCloud's
 * servers): a short video: local file, length in seconds, name and size. With no upload server the
 * media URL is the local one. JSON: {localPath, sightUrl, duration, name, size, extra}.
 */
@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private int duration;
    private String name;
    private long size;
    private String extra;

    protected SightMessage() {
    }

    public SightMessage(byte[] data) {
        JSONObject json = parseJson(data);
        String local = json.optString("localPath", null);
        localPath = local == null || local.isEmpty() ? null : Uri.parse(local);
        String remote = json.optString("sightUrl", null);
        mediaUrl = remote == null || remote.isEmpty() ? null : Uri.parse(remote);
        duration = json.optInt("duration");
        name = json.optString("name", "");
        size = json.optLong("size");
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    /** A video from a local file; name and size come from the file when it is a file: URI. */
    public static SightMessage obtain(Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.localPath = localUri;
        message.duration = duration;
        if (localUri != null) {
            message.name = localUri.getLastPathSegment();
            if ("file".equals(localUri.getScheme()) && localUri.getPath() != null) {
                message.size = new File(localUri.getPath()).length();
            }
        }
        return message;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl != null ? mediaUrl : localPath;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "localPath", localPath == null ? null : localPath.toString());
        putOpt(json, "sightUrl", mediaUrl == null ? null : mediaUrl.toString());
        putOpt(json, "duration", duration);
        putOpt(json, "name", name);
        putOpt(json, "size", size);
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
