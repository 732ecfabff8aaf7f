package com.ixvafen.callme.beans;

/**
 * Every field is a String, even numeric ones. The sample's ten-digit times, such as 1539599817,
 * read as Unix seconds, so multiply by 1000 for Java milliseconds.
 */
public class MyeExamineBean {

    /**
     * add_time : 1539599817
     * avatar : 头像
     * belong_id : 3
     * id : 21
     * intro : 时间好久了哈哈哈哈哈黄科技黄科技
     * level_up :
     * me_level : 1
     * number : 经理
     * pay_state : 未付款s未付款s未付款s
     * pay_time : 1539599860
     * payment : 1539599860s1539599860s1539599860
     * red_number :
     * return_money :
     * shen_state : 审核中s审核中s审核中
     * total_money : 打打块s打打块s打打块
     * type : 1
     * userid : 17
     * username : 打盹啊啊s打盹啊啊s打盹啊啊
     */

    public String add_time;
    public String avatar;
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
    public String username;
}
