/*
 * Holds a user together with bao_price and order ids, all as Strings, so the price must be parsed
 * before any arithmetic.
 */
package com.ixvafen.callme.beans;

public class ServicePriceBean {
    public String username;
    public String id;
    public String bao_price;
    public String oid;
    public String avatar;
    public String service_count;
    public String order_id;// 订单id
}
