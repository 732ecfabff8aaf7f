package com.ixvafen.callme.beans;

public class ConfigBean {

    /**
     * Both values are ints, so absent ones read as 0.
     */
    public int user;
    public int service;

    // 接单设置  0 不接  1  附近设置
}
