/*
 * Mirrors one element of the data array in the sample below. channel, type and pay_state are
 * declared int, while the other values, state and price included, stay strings.
 */
package com.ixvafen.callme.beans;

public class GiftReceiveBean {
    /**
     * {"err":1,"message":"","status":1,"data":[{"id":"100","order_no":"0","userid":"2","channel":"0","addtime":"1537415879","price":"0.25","state":"2",
     * "zong_user":"1","fen_user":"1","tui_user":"0","area_id":"0","type":"0","remark":"能量包领取奖励","belong_id":"0","pay_state":"0","transaction_id":"0","pay_time":"2018-09-20 09:18:09"}]}
     */
    public String id;
    public String order_no;
    public String userid;
    public int channel;
    public String addtime;
    public String price;
    public String state;
    public String zong_user;
    public String fen_user;
    public String tui_user;
    public String area_id;
    public int type;
    public String remark;
    public String belong_id;
    public int pay_state;
    public String transaction_id;
    /**
     * pay_time is text and, in the sample, is a date-time string, unlike the numeric addtime.
     */
    public String pay_time;


}
