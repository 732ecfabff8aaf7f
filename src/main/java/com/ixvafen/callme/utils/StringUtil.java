package com.ixvafen.callme.utils;

import com.ixvafen.callme.network.HttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 字符串工具：判空、JSON、距离和手机号的显示。
 */
public class StringUtil {

    /**
     * True for null, "" and the literal "null" that string concatenation of a null field gives.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * obj as text, or def when it is empty.
     */
    public static String toString(String obj, String def) {
        return isEmpty(obj) ? def : obj;
    }

    public static String toJson(Object obj) {
        return HttpUtils.gson.toJson(obj);
    }

    /**
     * A distance in metres as shown to users: "850m" below one kilometre, else "1.2km".
     */
    public static String distance(double meters) {
        if (meters < 1000) {
            return (int) meters + "m";
        }
        return new BigDecimal(meters / 1000).setScale(1, BigDecimal.ROUND_HALF_UP) + "km";
    }

    public static String distance(String meters) {
        if (isEmpty(meters)) {
            return "";
        }
        try {
            return distance(Double.parseDouble(meters));
        } catch (NumberFormatException e) {
            return meters;
        }
    }

    /**
     * Splits a comma-separated list of image paths; empty parts are dropped.
     */
    public static ArrayList<String> getList(String str) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(str)) {
            return list;
        }
        for (String s : Arrays.asList(str.split(","))) {
            if (!isEmpty(s)) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * The group-chat query commands that MySendMessageListener sends on to the server.
     */
    public static boolean isCha(String content) {
        if (content == null) {
            return false;
        }
        String c = content.trim();
        return c.equals("查流水") || c.equals("查余额") || c.equals("查总流水") || c.equals("查流水排名") || c.equals("查上级");
    }

    /**
     * 138****0000 for an 11-digit mobile; anything else is returned unchanged.
     */
    public static String getProtectedMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return toString(mobile);
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 138 0000 0000 for an 11-digit mobile; anything else is returned unchanged.
     */
    public static String formatPhone(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return toString(mobile);
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }
}
