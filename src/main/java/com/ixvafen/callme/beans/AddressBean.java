package com.ixvafen.callme.beans;

import java.io.Serializable;

/**
 * Serializable, so every field must stay a serializable type. All values, the is_default flag
 * included, are kept as strings.
 */
public class AddressBean implements Serializable {
    /**
     * addressId : 7
     * userid : 137
     * type : 0
     * province : 上海市
     * city : 市辖区
     * area : 虹口区
     * is_default : 1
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
