package com.ixvafen.callme.beans;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvafen.callme.utils.UserUtil;

/**
 * App-wide settings kept in SharedPreferences: whether the intro was seen, whether the privacy
 * terms were accepted, the last login mobile and the last located position.
 */
public class AppModel {
    private static final String PREFS = "app_model";

    private final SharedPreferences sp;

    private AppModel(Context context) {
        sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AppModel init(Context context) {
        return new AppModel(context);
    }

    private String get(String key) {
        return sp.getString(key, "");
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Empty until the intro has been shown once.
     */
    public String getIsIntro() {
        return get("isIntro");
    }

    public void setIsIntro(String isIntro) {
        put("isIntro", isIntro);
    }

    /**
     * True once the user accepted the privacy terms.
     */
    public boolean isLogin() {
        return sp.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean("login", login).apply();
    }

    public String getUserPhone() {
        return get("userPhone");
    }

    public void setUserPhone(String userPhone) {
        put("userPhone", userPhone);
    }

    public String getLat() {
        return get("lat");
    }

    public void setLat(String lat) {
        put("lat", lat);
    }

    public String getLng() {
        return get("lng");
    }

    public void setLng(String lng) {
        put("lng", lng);
    }

    public String getCity() {
        return get("city");
    }

    public void setCity(String city) {
        put("city", city);
    }

    public void setProvince(String province) {
        put("province", province);
    }

    public void setDistrict(String district) {
        put("district", district);
    }

    public String getWeizhi() {
        return get("weizhi");
    }

    public void setWeizhi(String weizhi) {
        put("weizhi", weizhi);
    }

    public String getAddtime() {
        return get("addtime");
    }

    public void setAddtime(String addtime) {
        put("addtime", addtime);
    }

    /**
     * Ends the session (after a password change): forgets the stored user and everything here but
     * the intro and terms flags and the push-notification mode, which belong to the phone.
     */
    public void clear() {
        String intro = getIsIntro();
        boolean login = isLogin();
        String mode = getAddtime();
        sp.edit().clear().apply();
        setIsIntro(intro);
        setLogin(login);
        setAddtime(mode);
        UserUtil.removeUserInfo();
    }
}
