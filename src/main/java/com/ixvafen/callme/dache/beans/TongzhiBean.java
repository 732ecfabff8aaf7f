/*
 * Envelope whose datas lists Tongzhi notices, the items that TongzhiAdapter and TuisongAdapter
 * show, each with title, content and addtime.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class TongzhiBean extends BaseBean {
    public ArrayList<Tongzhi> datas;

    public class Tongzhi implements Serializable {
        public String id;
        public String title;
        public String content;
        public String addtime;
        public String type_ff;
        public String other_id;
    }
}
