package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The envelope of BaseBean with datas as an order count and an order list (on BaseBeans its
 * PriceBean datas would clash with this one: Gson refuses two fields named datas).
 */
public class ShunFengsBean extends BaseBean{
    public Shunfeng datas;

    public class Shunfeng implements Serializable {
        public int count;
        public ArrayList<OrderBean.Order> list;
    }
}
