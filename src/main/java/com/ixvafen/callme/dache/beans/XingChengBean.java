/*
 * Flat trip record of strings that shares most of FindBean's fields and adds kua_city, area_id_kua
 * and compensate. It is neither an envelope nor Serializable, so unlike FindBean it cannot be
 * passed where a Serializable is required.
 */
package com.ixvafen.callme.dache.beans;

public class XingChengBean {
    public String id;
    public String oid;
    public String kua_city;
    public String area_id_kua; //转化城市id
    public String area_id;
    public String touch;//接乘客所需时间
    public String departtime;
    public String destination_lat;
    public String destination_lng;
    public String comment_on;
    public String user_cancel_time;
    public String cosc;//取人配置费用
    public String cod;//超里程单价
    public String coc;//超时间单价
    public String passenger_takeuptime;//拉到乘客时间
    public String passenger_paytime;//支付时间
    public String totalmile;//计费的总里程
    public String slowtime;//计费的慢车时间
    public String finishtime;
    public String user_id;
    public String mobile;
    public String car_type;
    public String price;
    public String driver_accept_time;
    public String driver_user_id;
    public String departure;
    public String departure_lat;
    public String departure_lng;
    public String destination;
    /**
     * state and time_type are strings, so compare them with equals. Every field here may be null.
     */
    public String state;
    public String time_type;
    public String yuyueche_departtime;
    public String ischeck;
    public String addtime;
    public String payway;
    public String people;
    public String inter;
    public String chargetime;
    public String chargeid;
    public String compensate;//赔付金
}
