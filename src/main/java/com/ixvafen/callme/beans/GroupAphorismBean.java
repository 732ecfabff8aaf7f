/*
 * Flat string record shaped like the sample below. is_admin keeps the listed codes as text, so
 * compare it with "0", "1" or "2" rather than with numbers. is_top can arrive as null, as the
 * sample shows.
 */
package com.ixvafen.callme.beans;

public class GroupAphorismBean {
    
    /**
     * {"id":"463","is_admin":"0","is_input":"0","is_stop":"0","ids":"0","token":"0","userid":"132","group_id":"31","addtime":"1532344557","is_ni":"0","is_top":null,"is_jin":"0","username":"移动端测试1"}
     * "is_admin" : "0" 普通成员
     * "is_admin" : "1" 管理员
     * "is_admin" : "2" 群主
     */
    public String id;
    public String is_admin;
    public String is_input;
    public String is_stop;
    public String ids;
    public String token;
    public String userid;
    public String group_id;
    public String addtime;
    public String is_ni;
    public String is_top;
    public String is_jin;
    public String username;
    public String avatar;
    
}
