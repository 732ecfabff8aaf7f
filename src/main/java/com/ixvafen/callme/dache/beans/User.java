/*
 * Flat user profile with identity, contact, location, address, verification and VIP fields, plus a
 * nested vip record. OrderDetail and FuwuBean.fuwu both hold it as user. vip is an inner
 * Serializable class, so serializing a vip instance also writes its enclosing User.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class User implements Serializable {
    public String share_count;
    public String count;
    public String push_count;
    public String qu_money;
    public String wallet;
    public String dai_order_count;
    public String driver_order_count;
    public String listens_state;
    public String trid_2;
    /**
     * ti_state, state, level, id, is_vip, type and apply_code are ints and default to 0 when not
     * set, so 0 cannot be told apart from a missing value.
     */
    public int ti_state;
    public String store_name;
    public String realname_auth;//1 ：证件审核中    2 ：证件审核失败    3 ：证件审核成功  默认 false：未审核
    public String user_auth_type;// 司机认证状态  true：认证成功  false：认证失败
    /**
     * The field vip and the class vip share a name. In an expression such as vip.id the name
     * resolves to the field, while in a type position it means the class.
     */
    public vip vip;
    public String address;
    public String age;
    public String name;
    public String account;
    public String lng;
    public String lat;
    public int state;
    public int level;
    public String mobile;
    public String password;
    public String signature;// 签名
    public String star;
    public String fax;
    public String qq;
    public String points;
    public String sex;
    public String username;
    public String content;
    public String addtime;
    public String userid;
    public int id;
    public String email;
    public String lastlog;
    public String group;
    public String referrer;
    public String parentid;
    public String jiashizheng;//驾驶证
    public String shunfenzheng;//顺风证
    public String xingshizheng;//行驶证
    public String isadmin;//身份审核
    public String ischeck;//审核状态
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
    public String nickname;
    public String realname;//	姓名
    public int is_vip;
    public String avatar;
    public String start_time;
    public String end_time;
    public int type;
    public String face_img;//证件照地址
    public String city_id;
    public String head;
    public String istop;
    /**
     * first is a primitive boolean, so an absent value reads as false.
     */
    public boolean first;
    public String fr;
    public int apply_code;
    public String coins;
    public String device_number;
    public String regmid;
    public String tid;

    public class vip implements Serializable {
        public String id;
        public String type;
        public String userid;
        public String endtime;
        public String regtime;
        public String remark;
    }


}
