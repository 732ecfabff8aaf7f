/*
 * Two string fields, desc and time, with no behaviour or defaults.
 */
package com.ixvafen.callme.beans;

public class ContextBean {
    public String desc; //物流详情/评论
    public String time;
}
