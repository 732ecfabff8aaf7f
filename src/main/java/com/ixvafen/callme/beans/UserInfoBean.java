/*
 * Holds a user profile as public fields and implements Serializable. Everything is a String except
 * is_friends and is_friends_s, two ints that default to 0.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    /**
     * Id, NickName and UserId sit beside the lowercase id and nickname. They are distinct fields,
     * and nothing here keeps them equal.
     */
    public String Id;
    public String NickName;
    public String UserId;
    public String fax;
    public String identity_addtime;
    public String birthday;
    public String sex;
    public String user_auth_type;
    public String realname2;
    public String lastlog;
    public String email;
    public String phone_type;
    public String age;
    public String star;
    public String level;
    public String username;
    public String addtime;
    public String avatar;
    public String name;
    public String remark_name;
    public String top_id;
    public String hot;
    public String ischeck;
    public String other_zi;
    public String realname_auth;
    public String qian_name;
    public String device_number;
    public String password; //账号是=手机号=密码
    public String account;
    public String address;
    public String area_name2;
    public String auth_real_name;
    public String birthday2;
    public String city_id;
    public String city_name;
    public String coins;
    public String com_addr;
    public String com_addr_lat;
    public String com_addr_lng;
    public String content;
    public String district_id;
    public String district_name;
    public String group;
    public String home_addr;
    public String home_addr_lat;
    public String home_addr_lng;
    public String id;
    public String identity_avatar2;
    public String identity_number2;
    /**
     * is_friends is an int here, unlike UserBean, where the same name holds a SelfInfoBean, so
     * values cannot be copied across directly.
     */
    public int is_friends;
    public int is_friends_s;
    public String isadmin;
    public String istop;
    /**
     * juli is a String here, while PeopleNearbyBean keeps distance as a double.
     */
    public String juli;
    /**
     * lat and lng, like the home_addr and com_addr coordinate pairs, are Strings and must be
     * parsed before numeric use.
     */
    public String lat;
    public String lng;
    public String mobile;
    public String nickname;
    public String openid;
    public String parentid;
    public String points;
    public String province_id;
    public String province_name;
    public String qu_money;
    public String regmid;
    public String score_fen;
    public String score_xin;
    public String selfie2;
    public String token;
    public String token_id;
    public String top_id2;
    public String type;
    public String wx_openid;


}
