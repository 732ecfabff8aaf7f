/*
 * Eleven string fields and no behaviour. price is text and must be parsed before arithmetic.
 */
package com.ixvafen.callme.beans;

public class GTransferListBean {

    public String id;
    public String userid;
    public String type;
    public String remark;
    public String other_id;
    public String type_class;
    public String price;
    public String type_p;
    public String classify;
    public String add_time;
    public String orders_id;
}
