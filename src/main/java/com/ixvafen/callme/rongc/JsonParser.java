package com.ixvafen.callme.rongc;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 讯飞听写结果的 JSON 解析。
 */
public class JsonParser {

    /**
     * The text of one recognizer result: the first candidate word ("cw"[0]."w") of every word
     * ("ws") joined, e.g. {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} gives "你好。".
     * Returns "" for an empty result and for text that is not such JSON.
     */
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONObject word = words.optJSONObject(i);
                JSONArray items = word == null ? null : word.optJSONArray("cw");
                JSONObject obj = items == null ? null : items.optJSONObject(0);
                if (obj != null) {
                    ret.append(obj.optString("w"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
