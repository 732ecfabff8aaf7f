/*
 * Envelope with a single String datas, shaped like AliBean.
 */
package com.ixvafen.callme.dache.beans;

public class StringBean extends BaseBean{
    public String datas;
}
