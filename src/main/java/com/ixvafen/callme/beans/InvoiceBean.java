/*
 * Flat record in which type_k is an int while the similar type_i is a string.
 */
package com.ixvafen.callme.beans;

public class InvoiceBean {
    public String addtime;
    public String content;
    public String name;
    public String number;
    public String open_name;
    public String open_number;
    public String tel;
    public int type_k;
    public String userid;
    public String type_i;
}
