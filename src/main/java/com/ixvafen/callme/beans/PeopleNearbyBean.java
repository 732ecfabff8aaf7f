/*
 * Holds one nearby person. Unlike NearServicerBean, juli is a double here and defaults to 0.0.
 */
package com.ixvafen.callme.beans;

public class PeopleNearbyBean {
    public String avatar;
    public String id;
    public double juli;
    public String sex;
    public String username;

}
