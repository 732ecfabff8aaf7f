/*
 * Eight string fields with no behaviour, Sort and CreateDate included.
 */
package com.ixvafen.callme.beans;

public class HomeBean {

    public String Id;
    public String ImgPath;
    public String Name;
    public String Url;
    public String RYToken;
    public String Type;
    public String Sort;
    public String CreateDate;
}
