/*
 * Holds one search result row with head, name, content and remark text; time is a long that
 * defaults to 0.
 */
package com.ixvafen.callme.beans;

public class SearchMessageBean {
    public int type;// 0是聊天好友消息1是群
    public String head;
    public String name;
    public String content;
    public String userId;
    public String beizhu;
    public long time;


}
