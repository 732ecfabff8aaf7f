package com.ixvafen.callme.dache.beans;

/**
 * A standalone envelope, not a BaseBean, with a single FindBean payload.
 */
public class ShunFenBean {
    public int code;//状态
    public String message;//描述
    public FindBean datas;//返回数据
}
