/*
 * Envelope whose datas holds an int total and a list of per-area entries, each with its own count
 * as a string.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class KuachengBean extends BaseBean {
    public Kuacheng datas;

    public class Kuacheng implements Serializable {
        public int  count;
        public ArrayList<Kuachenglist> list;
    }
    public class Kuachenglist implements Serializable {
        public String count;
        public String area_id;
        public String area_name;
    }
}
