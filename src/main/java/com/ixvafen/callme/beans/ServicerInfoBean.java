/*
 * Holds one provider profile as public String fields. It implements Serializable, so UserBean can
 * embed it in service_xiang and still serialize.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class ServicerInfoBean implements Serializable {
    public String type;
    public String title_many;
    public String number;
    /**
     * one_price and time_price are text, so numeric use needs parsing first.
     */
    public String one_price;
    public String time_price;
    public String content;
    public String start_time;
    public String end_time;
    public String remark;
    public String userid;
    public String home_address_fu;
    public String identity_zheng1;
    public String identity_zheng2;
    /**
     * lat and lng are Strings too.
     */
    public String lat;
    public String lng;
    public String selfie;
    public String realname;
    public String imgs;
    public String biaoqian;
    public String title;
    public String classname;
    public String title_many_name;
    public String city_name;
    public String address_fu;


}
