/*
 * Flat record with a lower-case field group and a capitalised group, plus a nested FriendBean
 * under other_xiang. isSelected, IsOnline and IsFriend are booleans that default to false; all the
 * rest are strings.
 */
package com.ixvafen.callme.beans;

public class FriendBean {

    /**
     * Belongs to neither field group and defaults to false until set.
     */
    public boolean isSelected;

    public String id;
    public String ids;
    public String token;
    public String xxxx;
    public String userid;
    public String avatar;
    public String belong_id;
    public String username;
    public String qian_name;
    public String group_id;
    public String addtime;
    public String remark_name;
    public String is_stop;
    public String is_input;
    public String is_jin;

    public String is_top;
    public String topc;
    public String is_admin;
    public String is_ni;
    public FriendBean other_xiang;


    //环信
    public String FriendId;
    public String UserId;
    public String NickName;
    public String HeadUrl;
    public String RemarkName;
    public String CreateDate;
    public boolean IsOnline;
    public String Tel;
    public boolean IsFriend;
    public String UserCode;
}
