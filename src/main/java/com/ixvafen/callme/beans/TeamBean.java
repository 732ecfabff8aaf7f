/*
 * Holds one user record as public Strings. It matches MyToExamineBean field for field, plus
 * is_friends, which is a String here even though UserBean's field of the same name is a
 * SelfInfoBean.
 */
package com.ixvafen.callme.beans;

public class TeamBean {

    public String account;
    public String area_name2;
    public String avatar;
    public String birthday;
    public String birthday2;
    public String id;
    public String is_friends;
    public String mobile;
    public String qian_name;
    public String score_fen;
    public String score_xin;
    public String sex;
    public String top_id;
    public String user_code;
    public String username;
    public String zeng_num;
    public String token;
}
