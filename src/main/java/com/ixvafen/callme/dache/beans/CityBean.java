/*
 * Envelope whose datas is a list of City entries, each pairing an id and name with area and city
 * ids, all as strings.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class CityBean extends BaseBean{
    public ArrayList<City> datas;

    public class City implements Serializable{
        public String id;
        public String name;
        public String area_id;
        public String area_name;
        public String topc;
        public String city_id;
    }
}
