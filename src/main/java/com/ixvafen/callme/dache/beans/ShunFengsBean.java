package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This datas hides the PriceBean datas inherited from BaseBeans. It holds an order count and an
 * order list.
 */
public class ShunFengsBean extends BaseBeans{
    public Shunfeng datas;

    public class Shunfeng implements Serializable {
        public int count;
        public ArrayList<OrderBean.Order> list;
    }
}
