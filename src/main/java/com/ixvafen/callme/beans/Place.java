/*
 * Stores a place from values passed to a single constructor. lat, lng and city are private and
 * have no getters, so only address and aname can be read from outside.
 */
package com.ixvafen.callme.beans;

public class Place {
    private String lat;
    private String lng;
    private String city;
    public String address;
    public String aname;

    /**
     * The argument order is lat, lng, aname, address, city, so the name comes before the address.
     */
    public Place(String lat, String lng, String aname, String address, String city) {
        this.lat = lat;
        this.lng = lng;
        this.aname = aname;
        this.address = address;
        this.city = city;
    }
}
