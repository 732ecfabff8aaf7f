/*
 * Envelope whose datas carries four message counts as strings, which must be parsed before any
 * arithmetic.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class NewsBean extends BaseBean {
    public News datas;

    public class News implements Serializable {
        public String zong_news_count;
        public String order_news_count;
        public String system_news_count;
        public String gift_news_count;
    }
}
