/*
 * Flat order record made of strings: places with coordinates, driver and user ids, times, state,
 * and the pricing inputs. PriceBean uses it for both its juli and find fields. Every field is a
 * String, so numbers and times need parsing, and any of them may be null.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class FindBean implements Serializable {
    public String addtime;
    public String area_id;
    public String car_type;
    public String comment_on;
    public String departtime;
    public String departure;
    public String departure_lat;
    public String departure_lng;
    public String destination;
    public String destination_lat;
    public String destination_lng;
    public String driver_accept_time;
    public String driver_user_id;
    public String finishtime;
    public String id;
    public String mobile;
    public String oid;
    public String price;
    public String state;
    public String time_type;
    public String user_id;
    public String yuyueche_departtime;
    public String ischeck;
    public String juli;
    public String user_cancel_time;
    public String cosc;//取人配置费用
    public String cod;//超里程单价
    public String coc;//超时间单价
    public String passenger_takeuptime;//等候时间计费开始
    public String passenger_paytime;
    public String totalmile;//计费的总里程
    public String slowtime;//低速行驶时长
    /**
     * payway is a string, so compare its codes with equals rather than ==.
     */
    public String payway;//1付款方式 1 线上支付 2 线下支付
    public String people;//人数
    public String inter;//输入的时间间隔
    public String touch;
    public String time;
    public String chargetime;
    public String chargeid;
}
