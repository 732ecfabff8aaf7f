/*
 * Holds one user record as public, mutable fields with no behaviour. Every value is a String
 * except city_list, and all of them stay null until something assigns them.
 */
package com.ixvafen.callme.beans;

import java.util.List;

public class MyStudentBean {
    public String account;
    public String area_name2;
    public String avatar;
    public String birthday;
    public String birthday2;
    public String count_city;
    public String count_country;
    public String count_province;
    public String dai_people;
    public String id;
    public String level_hot;
    public String mobile;
    public String qian_name;
    public String score_fen;
    public String score_xin;
    public String sex;
    public String shou_price;
    public String sum_people;
    public String token;
    public String top_id;
    public String user_code;
    public String username;
    public String zeng_num;
    /**
     * city_list is a plain list of strings, not a list of MyStudentBeanCityList objects, so any
     * elements must be plain text.
     */
    public List<String> city_list;
}
