/*
 * Data holder for a place: name, coordinates, address parts, photo and a selection flag.
 */
package com.ixvafen.callme.base;

public class WeiZhiBean {
    public String name;
    public double lat;
    public double lng;
    public String address;
    public String province;
    public String city;
    public String district;

    public String photo; //图片资源

    public boolean isSelect;
}
