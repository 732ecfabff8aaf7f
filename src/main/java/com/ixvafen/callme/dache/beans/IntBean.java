/*
 * Envelope with an int datas; absent reads as 0, like a real 0.
 */
package com.ixvafen.callme.dache.beans;

public class IntBean extends BaseBean{
    public int datas;
}
