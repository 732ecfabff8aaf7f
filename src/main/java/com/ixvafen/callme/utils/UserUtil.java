package com.ixvafen.callme.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.dache.beans.User;
import com.ixvafen.callme.network.HttpUtils;

import io.rong.imkit.RongIM;

/**
 * The logged-in user, kept as JSON in SharedPreferences so it survives a restart: getUser() is the
 * IM user (UserBean), getUsers() the ride-hailing driver record (User).
 */
public class UserUtil {
    private static final String PREFS = "user";
    private static final String KEY_USER = "user";
    private static final String KEY_USERS = "users";

    /**
     * The last stored JSON read and the user made from it: most screens ask for the user many
     * times (once a row), so the JSON is only parsed again when it changed.
     */
    private static String lastJson;
    private static UserBean lastUser;

    private static SharedPreferences prefs() {
        return BaseApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The stored user; an empty one (no id) when nobody is logged in.
     */
    public static synchronized UserBean getUser() {
        String json = prefs().getString(KEY_USER, null);
        if (json == null) {
            return new UserBean();
        }
        if (!json.equals(lastJson)) {
            lastUser = HttpUtils.gson.fromJson(json, UserBean.class);
            lastJson = json;
        }
        return lastUser;
    }

    public static void putUser(UserBean bean) {
        prefs().edit().putString(KEY_USER, HttpUtils.gson.toJson(bean)).apply();
    }

    /**
     * The stored driver record; an empty one when none was stored.
     */
    public static User getUsers() {
        String json = prefs().getString(KEY_USERS, null);
        return json == null ? new User() : HttpUtils.gson.fromJson(json, User.class);
    }

    public static void putUsers(User bean) {
        prefs().edit().putString(KEY_USERS, HttpUtils.gson.toJson(bean)).apply();
    }

    /**
     * Logs out: forgets both records and ends the IM connection.
     */
    public static void removeUserInfo() {
        prefs().edit().clear().apply();
        RongIM.getInstance().logout();
    }

    public static boolean isLogin() {
        return !StringUtil.isEmpty(getUser().id);
    }
}
