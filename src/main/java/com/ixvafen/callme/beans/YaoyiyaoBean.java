/*
 * Holds a user with sex and distance. juli is a String here, unlike PeopleNearbyBean's double.
 */
package com.ixvafen.callme.beans;

public class YaoyiyaoBean {
    public String avatar;
    public String sex;
    public String username;
    public String id;
    public String juli;

}
