/*
 * Holds one record with capitalised String fields. Total, Amount and ServiceFee are text, so sums
 * need parsing first.
 */
package com.ixvafen.callme.beans;

public class TiXianBean {

    public String Id;
    public String UserCode;
    public String NickName;
    public String Date;
    public String CreateDate;
    public String Total;
    public String Amount;
    public String ServiceFee;
    public String Status;
}
