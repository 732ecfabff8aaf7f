package com.ixvafen.callme.network;

/**
 * Values the ride-hailing screens share: the located city and position, the driver's kind of
 * service, the AMap track service id and the unread message count.
 */
public class Const {
    public static String CITY = "";
    public static String LAT = "";
    public static String LNG = "";
    /**
     * AMap Track service id of the drivers' tracks.
     */
    public static String SERVICE_ID = "0";
    /**
     * 出租车 or 顺风车.
     */
    public static String ZHIYE = "";
    public static int UNREAD = 0;

    /**
     * The full address of a file the server stored by relative path.
     */
    public static String getbase(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return Net.BASE_URL + path;
    }
}
