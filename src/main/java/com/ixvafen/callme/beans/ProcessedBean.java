package com.ixvafen.callme.beans;

import java.io.Serializable;

/**
 * 预约管理“已处理”一行：名称和金额文字。
 * jine is display text with its currency sign, e.g. "￥321", not a number.
 */
public class ProcessedBean implements Serializable {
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
