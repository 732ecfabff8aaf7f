/*
 * Holds one member entry that mixes snake_case fields with capitalised ones such as UserCode,
 * NickName and HeadUrl. Most fields are Strings; the exceptions are three booleans defaulting to
 * false and a nested FriendBean.
 */
package com.ixvafen.callme.beans;

public class ShuiokseeBean {
    public String username;
    public String id;
    public String is_ni;
    public String avatar;
    public String group_id;
    public String is_stop;
    public String is_input;
    public String is_jin;

    public String is_admin;
    public String UserCode;
    public String Tel;
    public String token;
    public String NickName;
    public String HeadUrl;
    public String is_top;
    public String userid;
    public String remark_name;
    public String xxxx;
    public String topc;
    /**
     * RemarkName and remark_name, like UserId and userid, are distinct fields, and nothing here
     * keeps them equal.
     */
    public String RemarkName;
    public String ids;
    public String belong_id;
    public String addtime;
    /**
     * This FriendBean is null until set.
     */
    public FriendBean other_xiang; // 其他信息
    public String UserId;
    public String CreateDate;
    public boolean IsFriend;
    public String FriendId;
    public boolean IsOnline;

    /**
     * isSelected starts false and is not derived from any other field; whatever code toggles it
     * owns its value.
     */
    public boolean isSelected;
}
