package com.ixvafen.callme.beans;

public class VersonBean {
    public String id;//id： auto
    public String content;//版本描述
    /**
     * An unset type reads 0, which the note treats as not forced.
     */
    public int type;//是否强制升级 0否 1是
    public String url;//URL地址
    public int oldversion;//旧版本号
}
