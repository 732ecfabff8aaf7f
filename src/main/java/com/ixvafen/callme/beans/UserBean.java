/*
 * Holds an int code and a message alongside a nested User in datas and a long list of flat profile
 * fields. It implements Serializable, and its nested SelfInfoBean, ServicerInfoBean and LunBean
 * values are Serializable too. Most values are Strings; Amount is a double, and code,
 * is_friends_s, is_svip, is_vip and state are ints defaulting to 0.
 */
package com.ixvafen.callme.beans;

import com.ixvafen.callme.dache.beans.User;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBean implements Serializable {

    /**
     * code is an int that reads 0 when never set, so a zero here cannot be told apart from an
     * explicit 0.
     */
    public int code;
    public String message;
    /**
     * datas is a separate object, and nothing in this class copies its contents into the flat
     * fields below.
     */
    public User datas;

    /**
     * Amount is the only double, starting at 0.0; money fields such as qu_money are Strings.
     */
    public double Amount;
    public boolean IsFriend;
    public String QrCode;
    /**
     * UserCode and user_code are distinct fields; setting one leaves the other null.
     */
    public String UserCode;
    public String account;
    public String address;
    public String addtime;
    public String advert_email;
    public String age;
    public String area_name2;
    public String auth_real_name;
    public String avatar;
    public String birthday;
    public String birthday2;
    public String city_id;
    public String city_name;
    public String coins;
    public String com_addr;
    public String com_addr_lat;
    public String com_addr_lng;
    public String content;
    public String device_number;
    public String district_id;
    public String district_name;
    public String email;
    public String endtime;
    public String fax;
    public String group;
    public String group_id;
    public String home_addr;
    public String home_addr_lat;
    public String home_addr_lng;
    public String hot;
    public String id;
    public String identity_addtime;
    public String identity_avatar2;
    public String identity_number2;
    public String ids;
    public String is_admin;
    /**
     * is_friends is a nested SelfInfoBean that stays null until set, while is_friends_s below is
     * the int flag.
     */
    public SelfInfoBean is_friends;
    public int is_friends_s; //是否是好友 1是好友 0不是好友
    public String is_input;
    public String is_jin;
    public String is_ni;
    public String is_red_friends;
    public String is_status;
    public String is_stop;
    /**
     * is_svip and is_vip are separate ints, and both are 0 until set.
     */
    public int is_svip;
    public String is_top;
    public int is_vip; //1店长 0非店长
    public String isadmin;
    public String ischeck;
    public String istop;
    public String lastlog;
    public String lat;
    public String level;
    public String level_hot;
    public String lng;
    public String mei_email;
    public String mobile;
    public String name;
    public String nickname;
    public String openid;
    public String other_zi;
    public String parentid;
    public String password;
    public String pay_password;
    public String phone_type;
    public String points;
    public String province_id;
    public String province_name;
    public String qian_name;
    public String qu_money;
    public String realname2;
    public String realname_auth;
    public String red_avatar;
    public String regmid;
    public String remark_name;
    public String score_fen;
    public String score_xin;
    public String selfie2;
    /**
     * The nested service profile is null until assigned, so check it before reading its fields.
     */
    public ServicerInfoBean service_xiang;
    public String sex;
    public String star;
    public int state;
    public String tel;
    public String token;
    public String token_id;
    public String top_id;
    public String top_id2;
    public String type;
    public String user_auth_type;
    public String user_code;
    public String userid;
    public String username;
    /**
     * vip_list is null until assigned, so check it before iterating.
     */
    public ArrayList<LunBean> vip_list;
    public String wx_openid;
    public String zeng_num;
    public String zhen_state;

    /**
     * LunBean is a non-static inner class. Each instance therefore holds a reference to a UserBean
     * and needs one to be created, for example userBean.new LunBean(). Serializing a LunBean also
     * writes that enclosing UserBean.
     */
    public class LunBean implements Serializable {

        public String username;
        public String month;
    }
}
