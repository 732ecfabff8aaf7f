/*
 * Wraps a single public String, city_list2, whose documented sample joins two place names with a
 * slash.
 */
package com.ixvafen.callme.beans;

public class MyStudentBeanCityList {

    /**
     * city_list2 : 河南/周口
     */

    public String city_list2;
}
