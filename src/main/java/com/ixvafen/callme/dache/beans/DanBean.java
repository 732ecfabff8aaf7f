/*
 * Four strings, day, hour, min and sec, used as ChuZuBean.long_time.
 */
package com.ixvafen.callme.dache.beans;

public class DanBean {
    public String day;
    public String hour;
    public String min;
    public String sec;
}
