/*
 * Envelope whose datas is one fuwu service record. That record links to the package's User class,
 * the same type OrderDetail.user uses. It also links to a Belong that carries an id, position,
 * avatar, name and mobile.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class FuwuBean extends BaseBean {
    public fuwu datas;

    public class Belong implements Serializable {
        public String id;
        public String lng;
        public String lat;
        public String avatar;
        public String username;
        public String mobile;
    }

    public class fuwu implements Serializable {
        public String id;
        public String class_id;
        /**
         * Destination and Belong coordinates are strings and must be parsed before any distance or
         * map use.
         */
        public String destination_lng;
        public String mobile;
        public String destination_lat;
        public String state;
        public String addtime;
        public String ischeck;
        public String destination;
        public String lower_shelf;
        public String name;
        public String type;
        public String pushtype;
        public String starttime;
        public String price;
        public String content;
        public String belong_id;
        public String endtime;
        public String house_number;
        public String class_name;
        public User user;
        public String class_two_id;
        public String class_two_name;
        public String service_ping;   //服务端评价量  平均数
        public String user_ping; //客户端评价量  平均数
        public String oid;
        public Belong belong;

    }
}
