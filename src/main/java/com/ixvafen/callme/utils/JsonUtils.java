/*
 * Converts between objects and JSON through one static Gson instance with default settings; every
 * method delegates to it.
 */
package com.ixvafen.callme.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 描述：Json解析
 */
public class JsonUtils {


    private static Gson mGson = new Gson();


    public static <T> String serialize(T src) {
        return mGson.toJson(src);
    }


    public static <T> T deserialize(String json, Class<T> classOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }

    public static <T> T deserialize(JsonObject json, Class<T> classOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, classOfT);
    }


    /**
     * GsonToBean
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        // 获取gson对象
        Gson gson = mGson;
        // 转换json字符串
        if (gson != null) {
            // mGson is set at class load and never reassigned in this class, so this branch runs.
            // Malformed JSON throws the unchecked JsonSyntaxException.
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }



    /**
     * Takes a Type, such as one from a TypeToken, for generic targets like List<T> that the Class
     * overloads can't express.
     */
    public static <T> T deserialize(String json, Type typeOfT) throws JsonSyntaxException {
        return mGson.fromJson(json, typeOfT);
    }


    public static Gson getGson() {
        return mGson;
    }


}
