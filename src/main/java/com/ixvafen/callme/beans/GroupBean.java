/*
 * Serializable record that nests itself three ways: group_list holds child GroupBean items, and
 * me_group and group each hold one more. Id and id are separate fields because Java names are
 * case-sensitive. is_admin, is_input, is_ni, is_top and is_stop are ints, while is_jia, is_jin and
 * is_shen stay strings.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupBean implements Serializable {
    public String Id;
    public String ImagePath;
    public String Name;
    public String id;

    public String userid;
    public String username;
    public String avatar;
    public String ids;
    public int is_admin;
    public String group_id;
    public String group_title;
    public int is_input; //禁言  群主才有这个
    public int is_ni;
    public String is_jia; //加群审核状态
    public String is_jin; //所有人禁言
    public String is_shen; //加群审核
    public int is_top;
    public String token;
    public String addtime;
    public int is_stop;

 //群信息
    public ArrayList<GroupBean> group_list;

    //进群二维码
    public String qr_code;

    //群人数
    public String num;
    public GroupBean me_group;
    public GroupBean group;

    public String CreateDate;

    public String add_time;
    public String group_head;
    public String group_name;

    public boolean IsManager; //只有是管理员的时候 显示保存按钮
    public boolean IsOpenAddFriendFromTeam; //true 互为好友
    public boolean IsOpenYaoQing; //true 可以拉好友

}
