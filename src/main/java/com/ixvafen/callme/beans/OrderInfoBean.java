/*
 * Holds one order record as fifteen public String fields, including order_no, price and two
 * separate state fields, state and state_p. All of them stay null until assigned.
 */
package com.ixvafen.callme.beans;

public class OrderInfoBean {
    public String addtime;
    public String city_id;
    public String content;
    public String id;
    public String oid;
    public String title;
    public String order_no;
    public String type;
    public String userid;
    public String remark;
    public String pay_time;
    public String state_p;
    public String city;
    public String price;
    public String state;
}
