package com.ixvafen.callme.beans;

public class IncomeDetailsBean {
    /**
     * 
     * id": "100",
     * userid": "2",
     * type": "0",
     * other_id": "0",
     * price": "0.25",
     * remark": "能量包领取奖励",
     * add_time": "1537415879",
     * type_p": "能量包领取奖励",
     * type_class": "0",
     * ordera_no": "0",
     * classify": "2"
     */

    public String id;
    public String userid;
    /**
     * type and classify are strings like "0" and "2" in the sample, so compare them with equals,
     * not ==.
     */
    public String type;
    public String other_id;
    public String price;
    public String remark;
    public String add_time;
    public String type_p;
    public String type_class;
    public String orders_id;
    public String classify;
}
