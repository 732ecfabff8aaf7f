/*
 * Single order record with places, coordinates and times as strings, and departure_ju as a boxed
 * Double that may be null. It also holds a User plus two int ratings that default to 0.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    public String addtime;
    public String car_type;
    public String departure;
    public Double departure_ju;
    public String departure_lat;
    public String departure_lng;
    public String destination;
    public String destination_lat;
    public String destination_lng;
    public String id;
    public String remark_title;
    public String state;
    public String time_type;
    public String user_id;
    public String yuan_price;
    public String yuyueche_departtime;
    public String push_type;

    public User user;
    public int user_ping;
    public int driver_ping;
}
