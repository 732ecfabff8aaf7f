/*
 * Repeats BaseBean's code and message without extending it; datas is a PriceBean.
 */
package com.ixvafen.callme.dache.beans;

public class BaseBeans  {
    public int code;
    public String message;
    public PriceBean datas;
}
