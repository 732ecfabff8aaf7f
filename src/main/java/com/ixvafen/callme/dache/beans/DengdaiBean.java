/*
 * Envelope for user records: datas is a TT holding an int count and a list of dengdai entries.
 * Each dengdai carries profile, verification, and home and company address fields. It also carries
 * an often Address with start and end places and coordinates, and a Car. The nested classes are
 * inner and Serializable, so serializing any of them also writes the enclosing DengdaiBean.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class DengdaiBean extends BaseBean {
    public TT datas;

    public class TT implements Serializable {
        /**
         * count defaults to 0 when not set, and nothing ties it to list.size().
         */
        public int count;
        public ArrayList<dengdai> list;
    }

    public class dengdai implements Serializable {
        public Address often;
        public String coins;
        /**
         * id, level, state, first and the two auth states are primitives, so absent values read as
         * 0 or false rather than null.
         */
        public int id;
        public int level;
        public String mobile;
        public String password;
        public String username;
        public String nickname;
        public String realname;
        public String shunfenzheng;
        public String xingshizheng;
        public String jiashizheng;
        public String ischeck;
        public String name;
        public String fax;
        public String qq;
        public String star;
        public String points;
        public String head;
        public String signature;
        public String istop;
        public String avatar;
        public String sex;
        public String content;
        public String addtime;
        public String userid;
        public String type;
        public String lng;
        public String lat;
        public String age;
        public int state;
        public boolean first;
        public String address;
        public String city_id;
        public String isadmin;
        public String email;
        public String lastlog;
        public String group;
        public String referrer;
        public String parentid;
        public String regmid;
        public int auth_realname_state;//实名认证
        public int auth_car_state;//车认证
        public String token_id;
        public String channelid;
        public String phone_type;
        public String com_addr_lng;
        public String com_addr_lat;
        public String com_addr;
        public String home_addr_lng;
        public String home_addr_lat;
        public String home_addr;
        /**
         * This is DengdaiBean.Car, a separate class from CarBean.Car and OrderBean.Car despite
         * shared field names, so a value of one cannot be assigned to another.
         */
        public Car car;
        public boolean is_send;
        public String driver_order_count;
        public String pick_me_up;
    }

    public class Address implements Serializable {
        public String id;
        public String addtime;
        public String start_place;//启动地点
        public String end_place;//目的地
        /**
         * Coordinates are strings; Double.parseDouble throws on a null or non-numeric one.
         */
        public String start_lng;
        public String start_lat;
        public String end_lng;
        public String end_lat;
        public String time_for;//工作日
        public String driver_id;
        public String type;
        public String yuyue_time;
    }

    public class Car implements Serializable {
        public String id;
        public String company;//车公司
        public String brand;//型号
        public String model;//车型号
        public String carnumber;//车牌号
        public String regetime;//时间
        public String drivername;//司机姓名
        public String area_name;
    }


}
