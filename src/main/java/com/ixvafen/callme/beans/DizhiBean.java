/*
 * String-only record shaped like the sample below. is_default is text, so compare it as a string,
 * not a number.
 */
package com.ixvafen.callme.beans;

public class DizhiBean  {


    /**
     * addressId : 6
     * userid : 133
     * type : 0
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
