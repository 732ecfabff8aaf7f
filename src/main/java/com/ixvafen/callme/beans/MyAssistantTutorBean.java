/*
 * Mostly strings, plus two nested SelfInfoBean values and the int is_friends_s. is_friends holds a
 * SelfInfoBean object, while is_friends_s is a separate int flag; do not mix the two up.
 */
package com.ixvafen.callme.beans;

public class MyAssistantTutorBean {
    public String id;
    public String mobile;
    public String username;
    public String avatar;
    public String is_vip;
    public String qian_name;
    public String birthday;
    public String birthday2;
    public String endtime;
    public String level_hot;
    public String sex;
    public String score_fen;
    public String score_xin;
    public String red_top_id;
    public String area_name2;
    public SelfInfoBean is_friends;
    public SelfInfoBean me_level;
    public int is_friends_s; //1 是好友

}
