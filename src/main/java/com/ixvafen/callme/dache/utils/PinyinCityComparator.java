package com.ixvafen.callme.dache.utils;

import com.ixvafen.callme.dache.beans.CityBean;

import java.util.Comparator;

/**
 * Orders cities (or companies) by their index letter topc, A to Z, with "#" last; the same letter
 * keeps the name order.
 */
public class PinyinCityComparator implements Comparator<CityBean.City> {

    @Override
    public int compare(CityBean.City o1, CityBean.City o2) {
        String a = o1.topc == null ? "#" : o1.topc;
        String b = o2.topc == null ? "#" : o2.topc;
        if (a.equals(b)) {
            String n1 = o1.name != null ? o1.name : (o1.area_name == null ? "" : o1.area_name);
            String n2 = o2.name != null ? o2.name : (o2.area_name == null ? "" : o2.area_name);
            return n1.compareTo(n2);
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }
}
