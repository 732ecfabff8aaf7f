/*
 * Serves both as a response envelope, through datas holding one Order, and as an order record
 * itself, since its own top-level fields repeat most of Order's. Nested types describe a find
 * record, a cancellation, the driver, the car and a Juli. user comes from
 * com.ixvafen.callme.beans.UserBean, not this package's User. All nested classes are inner and
 * Serializable, so serializing one also serializes its enclosing OrderBean. ChuZuBean,
 * DaichuliBean and DingdanBean reuse Order for their order lists.
 */
package com.ixvafen.callme.dache.beans;

import com.ixvafen.callme.beans.UserBean;

import java.io.Serializable;

public class OrderBean extends BaseBean {
    public String id;//订单id
    public String oid;//订单编号
    public String destination_lat;
    public String destination_lng;
    public String finishtime;//完成订单时间
    public String user_id;//用户id
    public String car_type;//车辆类型
    public String price;//拼车价格
    public String compensate;//补偿费
    public String driver_accept_time;//司机接单时间
    public String driver_user_id;//司机id
    public String departure;//出发地
    public String departure_lat;
    public String departure_lng;
    public String destination;//目的地
    public String state;//订单状态
    public String time_type;
    public String totalmile;
    /**
     * user_ping and driver_ping are ints, so a missing value reads as 0.
     */
    public int user_ping;
    public int driver_ping;
    public UserBean user;
    public Driver driver;
    public Find find;
    /**
     * Order adds people and cancel_order to the top-level fields. Code reading an order must pick
     * either the top-level fields or datas, since nothing here keeps the two in step.
     */
    public OrderBean.Order datas;
    public String msg;
    public String addtime;
    public String yuyueche_departtime;
    /**
     * juli is a Juli object here, while FindBean.juli is a string; the names match but the types
     * do not.
     */
    public Juli juli;
    /**
     * OrderBean.Car keeps only brand, model, carnumber and drivername, and is not interchangeable
     * with CarBean.Car.
     */
    public Car car;
    public String push_type;
    public class Order implements Serializable{
        public String id;//订单id
        public String oid;//订单编号
        public String finishtime;//完成订单时间
        public String user_id;//用户id
        public String car_type;//车辆类型
        public String price;//拼车价格
        public String compensate;//补偿费
        public String driver_accept_time;//司机接单时间
        public String driver_user_id;//司机id
        public String departure;//出发地
        public String departure_lat;
        public String departure_lng;
        public String destination;//目的地
        public String destination_lat;
        public String destination_lng;
        public String state;//订单状态
        public String people;//乘车人数
        public UserBean user;
        public Driver driver;
        public int driver_ping;
        public String totalmile;
        public int user_ping;
        public Cancel_Order cancel_order;
        public Car car;
        public String yuyueche_departtime;
        public String addtime;
    }
    public class Find implements Serializable{
        public String id;//订单id
        public String destination_lat;
        public String destination_lng;
        public String finishtime;//完成订单时间
        public String car_type;//车辆类型
        public String driver_accept_time;//司机接单时间
        public String driver_user_id;//司机id
        public String departure;//出发地
        public String departure_lat;
        public String departure_lng;
        public String destination;//目的地
        public String state;//订单状态
        public String yuyueche_departtime;
        public String addtime;
    }
    public class Cancel_Order implements Serializable{
        public String id;//订单id
        public String oid;
        public String addtime;
        public String cancel_title;//取消原因
        public String driver_id;//司机id
        public String type;//取消原因类型  1 司机取消 2 乘客取消
    }
    public class Driver implements Serializable {
        public String lat;
        public String lng;
        public String head;
        public String nickname;
        public String avatar;
        public String mobile;
        public String token_id;
    }
    public class Car implements Serializable {
        public String brand;
        public String model;
        public String carnumber;
        public String drivername;
    }
    public class Juli implements Serializable{
        public String juli;
        public String price;
        public String time;
    }
}
