/*
 * Envelope whose datas is a list of OrderBean.Order. Daichuli pairs a total price with a count,
 * and Chengji holds day, hour, min and sec strings like DanBean.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class DaichuliBean extends BaseBean {
    public ArrayList<OrderBean.Order> datas;

    public class Daichuli implements Serializable {
        public String total_price;
        public String count;
    }

    public class Chengji implements Serializable {
        public String day;
        public String hour;
        public String min;
        public String sec;
    }
}
