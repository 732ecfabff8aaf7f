/*
 * Holds four public String fields describing one user entry: avatar, id, remark name and username.
 */
package com.ixvafen.callme.beans;

public class MybiaoqianyonghuBean {

    public String avatar;
    public String id;
    public String remark_name;
    public String username;
}
