/*
 * Envelope whose datas holds a count as a string and a list of OrderBean.Order.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class DingdanBean extends BaseBean {
    public Dingdan datas;

    public class Dingdan implements Serializable {
        public String count;
        public ArrayList<OrderBean.Order> list;
    }
}
