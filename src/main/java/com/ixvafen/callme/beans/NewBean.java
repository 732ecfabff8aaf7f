/*
 * Holds one record with capitalised field names. Status is the only int and defaults to 0; every
 * other field is a String.
 */
package com.ixvafen.callme.beans;

public class NewBean {
    public String CreateDate;
    public String Date;
    public String FHeadUrl;
    public String FNickName;
    public String FriendId;
    public int Status;
    public String StatusName;
    public String UserId;
}
