/*
 * One route row read by LuXianAdapter, which shows time_for, start_place and end_place. It is not
 * an envelope and not Serializable.
 */
package com.ixvafen.callme.dache.beans;

public class ShunFengBean {
    public String id;
    public String driver_id;
    public String start_place;
    public String end_place;
    public String time_for;
    public String addtime;
    public String start_lng;
    public String end_lng;
    public String start_lat;
    public String end_lat;
}
