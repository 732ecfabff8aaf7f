/*
 * Wraps one private string, guige, which is read and written through its getter and setter.
 */
package com.ixvafen.callme.beans;

public class GuanggaoxiangqingBean {
    private String guige;

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }
}
