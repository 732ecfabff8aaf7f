package com.ixvafen.callme.beans;

import java.io.Serializable;

/**
 * The WeChat PayReq fields the server returns for a wallet or advert payment (packages is
 * WeChat's "package").
 */
public class RechargeBean implements Serializable {
    public String partnerid;
    public String prepayid;
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
}
