package com.ixvafen.callme.beans;

public class CachBean {


    /**
     * IsOpenAliCash : false
     * IsOpenWXCash : false
     * IsOpenBankCash : false
     * ServiceFeeBL : 0.05
     * Multiple : 10
     * Min : 50
     * ALServiceFeeBL : 0.05
     * WXServiceFeeBL : 0.1
     * BankServiceFeeBL : 2.0
     * WhyAliCash : 暂不开通支付宝提现
     * WhyWXCash : 暂不开通微信存为零钱
     * WhyBanksCash : 暂不开通银行卡提现
     */


    public boolean IsOpenAliCash;
    public boolean IsOpenWXCash;
    public boolean IsOpenBankCash;
    /**
     * Fee values arrive as decimal strings, such as 0.05 in the sample, so parse them before
     * arithmetic.
     */
    public String ServiceFeeBL;
    public String Multiple;
    public String Min;
    public String ALServiceFeeBL;
    public String WXServiceFeeBL;
    public String BankServiceFeeBL;
    public String WhyAliCash;
    public String WhyWXCash;
    public String WhyBanksCash;
}
