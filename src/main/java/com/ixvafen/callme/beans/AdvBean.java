/*
 * Holds values in public fields with no behaviour. The imgs, spece and content lists nest strings,
 * GuiGeBean items and AdvsBean items, and state, type and state_p are its only int fields.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvBean implements Serializable {

    public String id;
    public String video_img;
    public String num;
    public int state;
    public String title;
    public String yuan_price;
    public String sell_price;
    public String phone;
    public String class_name;
    public String username;
    public String tel;
    public String address;
    public String ids;
    public String tel2;
    public String see_num;
    /**
     * No field here has an initializer, so this list and the others stay null until something
     * assigns them.
     */
    public ArrayList<String> imgs;
    public ArrayList<GuiGeBean> spece;
    public String space_name;
    public ArrayList<AdvsBean> content;
    //消息
    public String realname;
    public String addtime;
    public int type;
    public String belong_id;
    public String link;
    public String time_long_id;
    public String end_time;
    public int state_p;
    public String remark;
    public String order_no;
    public String remark2;
    public String userid;
    //音乐
    public String video_url;
    public String img_index;
}
