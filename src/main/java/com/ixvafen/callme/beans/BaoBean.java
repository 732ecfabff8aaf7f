/*
 * Flat record of strings with one int flag, is_good, and no behaviour.
 */
package com.ixvafen.callme.beans;

public class BaoBean {

    public String avatar;
    public String money;
    public String userid;
    public String type;
    public String username;
    public String update_time;
    public int is_good;

}
