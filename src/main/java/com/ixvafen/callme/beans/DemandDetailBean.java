/*
 * Flat public-field record with two nested UserInfoBean values and one int, statusd. All other
 * values are strings, coordinates and price included, so they must be parsed before any
 * arithmetic.
 */
package com.ixvafen.callme.beans;

public class DemandDetailBean {

    public String id;
    public String type;
    public String name;
    public String content;
    public String class_name;
    public String destination_lat;
    public String destination_lng;
    public String destination;
    public String house_number;
    public String count;
    public String unit;
    public String price;
    public String mobile;
    public String starttime;
    public String endtime;
    public String yuyuetime;
    public String addtime;
    public String userid;
    public String state;
    public String service_ping;
    public String class_two_name;
    public UserInfoBean me_user;
    public UserInfoBean belong;
    public int statusd; // 如果statusd为3 则为过期订单
}
