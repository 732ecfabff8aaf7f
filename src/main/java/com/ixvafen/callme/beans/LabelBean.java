package com.ixvafen.callme.beans;

public class LabelBean {
    /**
     * id : 1
     * title : 蛋蛋
     * userid : 137
     */
    public String id;
    /**
     * All three fields are strings, the ids included.
     */
    public String title;
    public String userid;


}
