package com.ixvafen.callme.beans;

public class TimeBean {

    /**
     * days : 7
     * id : 1
     * isSelect : false
     * name : 一周
     * price : 5.00
     * type : 1
     */

    public String days;
    public String id;
    /**
     * isSelect starts false on every new instance; days and price are Strings that need parsing.
     */
    public boolean isSelect;
    public String name;
    public String price;
    public String type;
}
