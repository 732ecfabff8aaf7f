/*
 * Nests itself twice, under count and userinfo, and holds a list of BaoBean entries. Every other
 * field is a string.
 */
package com.ixvafen.callme.beans;

import java.util.ArrayList;

public class HongBaoBean {

    public String userid;
    public String username;
    public String avatar;
    public String add_time;
    public String zong;
    public String total_money;
    public String qing_price;
    public String qing_count;
    public String cha_time;

    public HongBaoBean count;
    public HongBaoBean userinfo;

    public ArrayList<BaoBean> list;

}
