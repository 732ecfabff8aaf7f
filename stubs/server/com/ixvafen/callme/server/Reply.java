// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP answer: status, content type and body. The factories build the envelope that
 * ApiService's callers parse (BaseEntityRes): {@code {"code":200,"message":"...","data":...}},
 * where 200 means success and any other code is a failure whose message the app shows.
 */
public final class Reply {

    /** Shared JSON writer; HTML is left unescaped so Explain texts read plainly. */
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A success envelope with a plain message. */
    public static Reply ok(Object data) {
        return ok("请求成功", data);
    }

    /** A success envelope: code 200, the message and the payload (beans' field names). */
    public static Reply ok(String message, Object data) {
        return envelope(200, 200, message, data);
    }

    /** A failure envelope (code 400) carrying the message the app should show. */
    public static Reply fail(String message) {
        return envelope(200, 400, message, null);
    }

    /**
     * The envelope itself. Failures still go out with HTTP 200 (except 404/500), because
     * Retrofit only parses the body of a 2xx answer and the app must see the message.
     */
    public static Reply envelope(int httpStatus, int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("message", message);
        if (data != null) {
            map.put("data", data);
        }
        return json(httpStatus, map);
    }

    /** Any object as a JSON body. */
    public static Reply json(int httpStatus, Object value) {
        return new Reply(httpStatus, "application/json; charset=utf-8",
                GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** A web page. */
    public static Reply html(int httpStatus, String page) {
        return new Reply(httpStatus, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Raw bytes, e.g. an uploaded file served back. */
    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }
}
