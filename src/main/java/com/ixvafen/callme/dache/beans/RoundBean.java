/*
 * Envelope whose datas lists positions, each a car_head string with lng and lat as strings.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class RoundBean extends BaseBean {
    public ArrayList<Round> datas;

    public class Round implements Serializable {
        public String car_head;
        public String lng;
        public String lat;
    }
}
