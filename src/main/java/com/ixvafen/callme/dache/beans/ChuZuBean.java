/*
 * Totals, an order list and a DanBean, with no code or message fields.
 */
package com.ixvafen.callme.dache.beans;

import java.util.ArrayList;

public class ChuZuBean {
    public String total_price;
    public String count;
    public ArrayList<OrderBean.Order> list;
    public DanBean long_time;
    public String lv;
}
