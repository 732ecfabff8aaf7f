/*
 * Holds one record of user and owner ids with an int status that defaults to 0; all other fields
 * are Strings.
 */
package com.ixvafen.callme.beans;

public class NewFriendBean {
    public String addtime;
    public String avatar;
    public String belong_id;
    public String id;
    public int status;
    public String userid;
    public String username;
}
