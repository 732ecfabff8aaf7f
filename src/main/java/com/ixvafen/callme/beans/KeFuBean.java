package com.ixvafen.callme.beans;

public class KeFuBean {

    /**
     * CreateDate : 2018-03-07 14:56:39
     * Id : 10
     * HeadUrl : #VPK
     * xxxx : #VPK
     * UserId : 184
     */

    public String CreateDate;
    public String NickName;
    public String HeadUrl;
    /**
     * HeadUrl and xxxx hold the same value in the sample.
     */
    public String xxxx;
    public String UserId;
}
