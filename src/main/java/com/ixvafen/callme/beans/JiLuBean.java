/*
 * Flat record that mixes two naming styles: capitalised fields such as Status, Amount and
 * FinancialId, and lower-case ones such as price and add_time. Status and FinancialId are ints and
 * IsCompanyIncome is a boolean. Every other field is a String, amounts included, so parse them
 * before any arithmetic.
 */
package com.ixvafen.callme.beans;

public class JiLuBean {
    /**
     * {"id":"100","order_no":"0","userid":"2","channel":"0","addtime":"1537415879","price":"0.25","state":"2","zong_user":"1","fen_user":"1","tui_user":"0","area_id":"0","type":"0","remark":"能量包领取奖励","belong_id":"0","pay_state":"0","transaction_id":"0","pay_time":"2018-09-20 09:18:09"}]}
     */

    public int Status;
    public String Date;
    public String Time;
    public String Amount;
    public String Total;
    public String CreateDate;
    //支付宝
    public String FiName;
    public String Description;
    public String ServiceFee;
    //明细
    public String PackId;
    public String Id;
    public String NickName;
    public int FinancialId;
    public String UserCode;
    public boolean IsCompanyIncome;
    //微信红包
        public String type_p;
        public String userid;
        public String mmoney;

    public String id;
    public String add_time;
    public String orders_id;
    public String other_id;
    public String price;
    public String classify;
    public String type_class;
    public String type;
    public String remark;


}
