/*
 * Mirrors NearServicerBean's fields minus is_vip and address_fu. shang_type is the only int, and
 * every other value, coordinates included, is a String.
 */
package com.ixvafen.callme.beans;

public class NearTaskBean {
    public String username;
    public String type;
    public String lat_u;
    public String lng_u;
    public String juli;
    public String avatar;
    public String name;
    public String service_count;
    public int shang_type;
    public String title_many_name;
    public String type_price;
    public String id;
    public String destination; // 底部展示地址
}
