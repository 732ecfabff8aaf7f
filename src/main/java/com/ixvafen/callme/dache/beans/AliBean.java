/*
 * Envelope from BaseBean whose datas payload is one string.
 */
package com.ixvafen.callme.dache.beans;

public class AliBean extends BaseBean{
    public String datas;
}
