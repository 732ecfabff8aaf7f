/*
 * Holds an address entry with phone, name and area. juli is a double defaulting to 0.0, and the
 * rest are Strings.
 */
package com.ixvafen.callme.beans;

public class SelfRaisingBean {

    public String tel;
    public String trueName;
    public String home_address;
    public String address;
    public String area;
    public double juli;
    public String addressId;
}
