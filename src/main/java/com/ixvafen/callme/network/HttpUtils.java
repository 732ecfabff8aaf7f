package com.ixvafen.callme.network;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for building requests: the form map and the MD5 signatures of the old api/User back end.
 */
public class HttpUtils {
    public static final Gson gson = new Gson();

    /**
     * Copies the request fields into the map that Retrofit sends as form fields. Retrofit rejects
     * null keys and values, so null values are sent as empty strings.
     */
    public static Map<String, Object> getMap(Map<String, ?> map) {
        Map<String, Object> params = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getKey() == null) {
                    continue;
                }
                params.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return params;
    }

    /**
     * 32 lower-case hex digits of the MD5 of the UTF-8 bytes of str.
     */
    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
