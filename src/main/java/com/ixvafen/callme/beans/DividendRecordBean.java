package com.ixvafen.callme.beans;

public class DividendRecordBean {
    /**
     * The type codes stay strings such as "0" or "1", so compare them with equals, not ==.
     */
    public String type; //记点类型 * 支出 0，收入 1，退回余额-2
    public String type_class; //类型 * 系统-1，发布广告-2，发布需求-3，服务扣点-4，发福利红包-5抢福利红包-6转账-7 接单-8
    public String type_p;
    public String userid;
    public String price;
    public String orders_id;
    public String other_id;
    public String add_time;
    public String id;
    public String remark;
    public String classify; //类比 * 广告-0，朋友圈-1，福利红包-2，转账-3，需求-4，接单-5
}
