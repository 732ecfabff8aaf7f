package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import java.io.File;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's FileMessage (the real SDK needs native libraries and RongCloud's
 * servers): a file: name, size, local URI (the media URL, there being no upload server).
 * JSON: {name, size, localPath, fileUrl, extra}.
 */
@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MessageContent {
    private String name;
    private long size;
    private Uri localPath;
    private Uri fileUrl;
    private String extra;

    protected FileMessage() {
    }

    public FileMessage(byte[] data) {
        JSONObject json = parseJson(data);
        name = json.optString("name", "");
        size = json.optLong("size");
        String local = json.optString("localPath", null);
        localPath = local == null || local.isEmpty() ? null : Uri.parse(local);
        String remote = json.optString("fileUrl", null);
        fileUrl = remote == null || remote.isEmpty() ? null : Uri.parse(remote);
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    /** A file from a URI; name and size come from the file when it is a file: URI. */
    public static FileMessage obtain(Uri localUri) {
        FileMessage message = new FileMessage();
        message.localPath = localUri;
        if (localUri != null) {
            message.name = localUri.getLastPathSegment();
            if ("file".equals(localUri.getScheme()) && localUri.getPath() != null) {
                message.size = new File(localUri.getPath()).length();
            }
        }
        return message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public Uri getFileUrl() {
        return fileUrl != null ? fileUrl : localPath;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "name", name);
        putOpt(json, "size", size);
        putOpt(json, "localPath", localPath == null ? null : localPath.toString());
        putOpt(json, "fileUrl", fileUrl == null ? null : fileUrl.toString());
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
