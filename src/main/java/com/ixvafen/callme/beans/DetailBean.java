/*
 * Extends BaseBean with one datas field of the inner Detail type, and Detail in turn nests a
 * Driver and a User. Detail and Driver are non-static inner classes, so constructing either
 * directly needs an enclosing DetailBean instance.
 */
package com.ixvafen.callme.beans;

import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.beans.User;

import java.io.Serializable;

public class DetailBean extends BaseBean {

    public Detail datas;

    /**
     * Coordinates, mileage, times and price are all strings and must be parsed before use.
     */
    public class Detail implements Serializable {
        public String id;
        public String user_id;
        public String addtime;
        public String departure_lat;
        public String departure_lng;
        public String departure;
        public String destination_lat;
        public String destination_lng;
        public String destination;

        public String state;
        public Driver driver;
        public User user;
        public String driver_user_id;
        public String driver_accept_time; //司机接单时间
        public String totalmile;
        public String finishtime; //订单完成时间
        public String yuyueche_departtime; //  预约时间
        public String slowtime;  // 时间间隔

        public String car_type;
        public String price;
    }

    /**
     * Its lat and lng are strings as well.
     */
    public class Driver implements Serializable{
        public String mobile;
        public String lat;
        public String lng;
        public String head;
        public String nickname;

    }
}
