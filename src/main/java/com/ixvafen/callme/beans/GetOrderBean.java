package com.ixvafen.callme.beans;

public class GetOrderBean {

    /**
     * id : 14
     * type : 2
     * name : 地址
     * destination : 北京市北京市北海市北京区
     * statusd : 0
     * yuyuetime : 2018-12-12 13:14:17
     * juli : 0.00
     */

    public String id;
    public String type;
    public String name;
    public String destination;
    public SendOrderUser user; //发送地址
    public int statusd;  //0未接1进行中2完成3已过期 4， 准时开始 5, 推迟 6,提前结束 7 ，确认 8不确认
    public String yuyuetime;
    /**
     * juli is a string, such as 0.00 in the sample, so parse it before comparing.
     */
    public String juli;

}
