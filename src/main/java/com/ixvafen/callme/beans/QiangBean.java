package com.ixvafen.callme.beans;

public class QiangBean {

    /**
     * is_qiang : 1
     * is_time : 0
     * is_ku : 0
     * userid : 22
     */

    public String userid;
    public int state;
    /**
     * The int flags default to 0, so an unset is_qiang or is_ku reads as the negative case.
     */
    public int is_qiang;//1能抢   0不能抢
    public int is_time;
    public int is_ku;//1库存足够  0不够
}
