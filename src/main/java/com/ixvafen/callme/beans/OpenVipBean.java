package com.ixvafen.callme.beans;

public class OpenVipBean {

    /**
     * days : 30
     * id : 1
     * isSelect : false
     * name : 测试VIP套餐
     * price : 1.00
     * type : 1
     * yuan_price : 3.00
     * zhe : 0.33
     */

    public String days;
    public String id;
    public boolean isSelect;
    public String name;
    public String price;
    public String type;
    public String yuan_price;
    /**
     * Prices are Strings. In the sample, zhe 0.33 equals price 1.00 divided by yuan_price 3.00.
     */
    public String zhe;
}
