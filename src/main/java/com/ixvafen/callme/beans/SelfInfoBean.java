/*
 * Holds a user's own profile as public fields. It implements Serializable, which lets UserBean,
 * itself Serializable, embed it in its is_friends field.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class SelfInfoBean implements Serializable {

    public String account;
    public String avatar;
    public String belong_id;
    public String birthday;
    public String birthday2;
    public String id;
    public String mobile;
    public String qian_name;
    public String score_fen;
    public String score_xin;
    public String sex;
    public String token;
    public String user_code;
    public String userid;
    public String username;
    public String zeng_num;
    public String remark_name;

    public String level_price;
    public String level_hot;

    public String area_name2;
    public String addtime;
    public String endtime;
    public int is_yin;
    public int is_msg;
    public int is_see_friends; // 1显示仅自己 0显示所有

    public String img;
    /**
     * is_vip and is_friends_s are Strings here, while the int flags is_yin, is_msg, is_disappear
     * and is_input default to 0.
     */
    public String is_vip;
    public String is_friends_s;
    public int is_disappear;
    public int is_input;
    //是否置顶 1是 0
    public int is_top;
}
