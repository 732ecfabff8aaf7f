/*
 * Envelope holding a boxed Double datas, which stays null when absent.
 */
package com.ixvafen.callme.dache.beans;

public class ChefeiBean extends BaseBean{
    public Double datas;
}
