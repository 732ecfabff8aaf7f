/*
 * Holds two FindBean records, juli and find; BaseBeans carries it as datas.
 */
package com.ixvafen.callme.dache.beans;

public class PriceBean {
    public FindBean juli;
    public FindBean find;

}
