/*
 * Extends ErrorBean, so it keeps that message, and adds paged lists typed by M. PageSize,
 * PageCount and PageNum are strings, while ItemCount is an int.
 */
package com.ixvafen.callme.beans;

import java.util.ArrayList;

public class ArrayBean<M> extends ErrorBean{
    public ArrayList<M> Data;
    public ArrayList<M> query;
    public String PageSize;
    public String PageCount;
    public int ItemCount;
    public String PageNum;

    public int count; // 领取数量

    //余额
    public int usercount;

    //开通提现
    public ArrayList<M> TopList;
    public ArrayList<M> MiddleList;


}
