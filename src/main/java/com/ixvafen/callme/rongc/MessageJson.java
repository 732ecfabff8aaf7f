package com.ixvafen.callme.rongc;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The JSON form the app's message types travel in: UTF-8 bytes of one object of string fields.
 */
final class MessageJson {

    private MessageJson() {
    }

    /**
     * The object in a message's bytes, or null when the bytes are not a JSON object.
     */
    static JSONObject read(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
            return null;
        }
    }

    /**
     * The bytes of an object made of key/value pairs; a null value leaves its key out.
     */
    static byte[] write(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
