package io.rong.message;

import android.net.Uri;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's LocationMessage (the real SDK needs native libraries and
 * RongCloud's servers): a place (latitude, longitude, address) with an optional map picture.
 * JSON: {latitude, longitude, poi, imgUri, extra}.
 */
@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String extra;

    protected LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject json = parseJson(data);
        lat = json.optDouble("latitude");
        lng = json.optDouble("longitude");
        poi = json.optString("poi", "");
        String img = json.optString("imgUri", null);
        imgUri = img == null || img.isEmpty() ? null : Uri.parse(img);
        extra = json.has("extra") ? json.optString("extra") : null;
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Unlike the SDK's LocationMessage, the user and mentioned info are not encoded here, so
     * decoding these bytes loses them.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "latitude", lat);
        putOpt(json, "longitude", lng);
        putOpt(json, "poi", poi);
        putOpt(json, "imgUri", imgUri == null ? null : imgUri.toString());
        putOpt(json, "extra", extra);
        return toBytes(json);
    }
}
