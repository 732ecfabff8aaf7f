package com.ixvafen.callme.beans;

import java.io.Serializable;

/**
 * 一条广告的演示数据（AdvertisementActivity 本地生成）：名称和金额文字。
 * jine is display text with its currency sign, e.g. "￥321", not a number.
 */
public class AdvertisementBean implements Serializable {
    private String name;
    private String jine;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }
}
