/*
 * Holds one nearby entry as public fields. Only shang_type is an int, defaulting to 0;
 * coordinates, distance and prices all stay Strings.
 */
package com.ixvafen.callme.beans;

public class NearServicerBean {
    public String username;
    public String type;
    /**
     * Latitude and longitude are kept as text, so callers must parse them before doing any numeric
     * work.
     */
    public String lat_u;
    public String lng_u;
    public String avatar;
    public String service_count;
    public int shang_type;
    public String id;
    public String name;
    public String title_many_name;
    public String type_price;
    public String is_vip;
    public String juli;
    public String address_fu;
    public String destination; // 底部展示地址
}
