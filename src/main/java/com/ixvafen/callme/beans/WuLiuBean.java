/*
 * Holds a station text and its time as two Strings; AcceptTime stays unparsed text.
 */
package com.ixvafen.callme.beans;

public class WuLiuBean {

    /**
     * AcceptStation : 您的订单已签收完成，北京市朝阳区
     * AcceptTime : 2019-06-22 12:07:47
     */

    public String AcceptStation;
    public String AcceptTime;
}
