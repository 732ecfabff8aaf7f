/*
 * Flat record of seventeen string fields with no defaults or behaviour. Each value, is_friends and
 * top_id included, has to be parsed before any numeric or boolean use.
 */
package com.ixvafen.callme.beans;

public class ExclusiveBean {

    public String id;
    public String username;
    public String token;
    public String account;
    public String mobile;
    public String zeng_num;
    public String qian_name;
    public String user_code;
    public String sex;
    public String birthday;
    public String birthday2;
    public String score_fen;
    public String score_xin;
    public String avatar;
    public String area_name2;
    public String is_friends;
    public String top_id;

}
