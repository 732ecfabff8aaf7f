/*
 * Flat record whose user and service fields hold UserInfoBean values. Unlike MyDeMandBean, those
 * fields carry no adapter, so this class does not turn an empty array in either place into null.
 */
package com.ixvafen.callme.beans;

public class MyDeMandOrderBean {

    public String id;
    public String name;
    public String content;
    public String mobile;
    public String addtime;
    public String yuyuetime;
    public String class_name;
    public String class_two_name;
    public String userid;
    public String state;
    public String destination;
    public String destination_lat;
    public String destination_lng;
    public String starttime;
    public String endtime;
    public String type;
    public String house_number;
    public int statusd;
    public String juli;
    public UserInfoBean user;
    public UserInfoBean service;
    public String price;
}
