package com.ixvafen.callme.beans;

/**
 * Has the same address fields as AddressBean and DizhiBean. is_default is 2 in this sample.
 */
public class ExpressBean {
    /**
     *  addressId : 3
     * userid : 136
     * type : 0
     * province : 北京省
     * city : 北京市辖
     * area : 昌平区
     * is_default : 2
     */

    public String addressId;
    public String userid;
    public String type;
    public String trueName;
    public String tel;
    public String area;
    public String address;
    public String home_address;
    public String is_default;
}
