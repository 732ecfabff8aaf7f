/*
 * Envelope whose datas is one item with id, title, content and addtime.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class XitongBean extends BaseBean {
    public Xitong datas;

    public class Xitong implements Serializable {
        public String id;
        public String title;
        public String content;
        public String addtime;
    }
}
