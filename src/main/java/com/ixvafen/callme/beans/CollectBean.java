package com.ixvafen.callme.beans;

public class CollectBean {


    /**
     * id : 23
     * userid : 133
     * type : 2
     * addtime : 2018-08-30 16:49:49
     * belong_id : 34
     * name : 1
     * content : The plywood has a complete craft and bright color, which will fundamentallyThe plywood has been processed by layering and gluing methods
     */

    public String id;
    public String userid;
    /**
     * type is an int here, so a missing value reads as 0. addtime is a formatted date-time string.
     */
    public int type;
    public String addtime;
    public String belong_id;
    public String name;
    public String content;
}
