// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The ride-hailing endpoints. Their requests carry one parameter, {@code args}: the JSON of the
 * fields, AES/CBC encrypted with the key the app's AESCrypt shares with the server; replies are
 * {@code {code, message, datas}} with code 200 = OK.
 */
final class DacheApi {
    private static final String KEY = "callme-dache-key";
    private static final String IV = "callme-dache-iv0";

    private final Store store;

    DacheApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("api.php/Driver/save_lat", this::saveLocation);
    }

    /** The fields of a request's {@code args}. */
    static JsonObject args(Request request) {
        String args = request.require("args", "参数错误");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(args));
            return new JsonParser().parse(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new ApiError("参数错误");
        }
    }

    /** The ride-hailing envelope {code, message, datas}. */
    static Reply datas(Object datas) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", 200);
        map.put("message", "ok");
        map.put("datas", datas);
        return Reply.json(200, map);
    }

    /** Driver/save_lat (userid, lat, lng, car_head): where the user is now. */
    private Reply saveLocation(Request request) {
        JsonObject a = args(request);
        User u = store.userById(Store.str(a, "userid"));
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        synchronized (store) {
            u.lat = Store.str(a, "lat");
            u.lng = Store.str(a, "lng");
        }
        return datas(null);
    }
}
