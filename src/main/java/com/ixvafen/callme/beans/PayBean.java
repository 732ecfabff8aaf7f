package com.ixvafen.callme.beans;

import java.io.Serializable;

/**
 * What the server returns to start a payment: the WeChat PayReq fields (packages is WeChat's
 * "package"), or for Alipay the signed order string in alipay.
 */
public class PayBean implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String alipay;
}
