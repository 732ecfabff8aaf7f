package com.ixvafen.callme.beans;

public class PiaoBean {
    public String vip_price;//会员价   初始不是0就不是会员
    public String you_price;//普通价
    public String open_price;//开票价
    public String open_bi_1;//开票  1-2票
    public String open_bi_2;//开票  多张
    /**
     * The nested objects stay null until set, so check them before reading their fields.
     */
    public AddressBean address;
    public PiaoInfoBean vip_ticket;
}
