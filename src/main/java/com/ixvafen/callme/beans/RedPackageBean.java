package com.ixvafen.callme.beans;

/**
 * Matches MyeExamineBean without avatar and username. All fields are Strings, and level_up,
 * red_number and return_money are empty in the sample, so handle empty as well as null.
 */
public class RedPackageBean {
    /**
     * add_time : 1539599817
     * belong_id : 3
     * id : 21
     * intro : 时间好久了哈哈哈哈哈黄科技黄科技
     * level_up :
     * me_level : 1
     * number : 经理
     * pay_state : 未付款
     * pay_time : 1539599860
     * payment : 1539599860
     * red_number :
     * return_money :
     * shen_state : 审核中
     * total_money : 打打块
     * type : 1
     * userid : 17
     */

    public String add_time;
    public String belong_id;
    public String id;
    public String intro;
    public String level_up;
    public String me_level;
    public String number;
    public String pay_state;
    public String pay_time;
    public String payment;
    public String red_number;
    public String return_money;
    public String shen_state;
    public String total_money;
    public String type;
    public String userid;
}
