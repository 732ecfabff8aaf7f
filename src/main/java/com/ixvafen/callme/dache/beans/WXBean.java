/*
 * Envelope whose datas holds prepayid, noncestr, sign and related strings. timestamp is a long and
 * reads 0 when absent.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class WXBean extends BaseBean {
   public WX datas;

    public class WX implements Serializable {
        public String prepayid;
        public String noncestr;
        public long timestamp;
        public String partnerid;
        public String sign;
        public String appid;
    }

}
