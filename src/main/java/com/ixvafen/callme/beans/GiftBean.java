/*
 * Five string fields. Prices stay text, so parse sell_price and yuan_price before comparing them.
 */
package com.ixvafen.callme.beans;

public class GiftBean {


    /**
     *
     * productId : 14
     * product_name : 存eey
     * sell_price : 5
     * yuan_price : 55
     */

    public String productId;
    public String product_name;
    public String sell_price;
    public String yuan_price;
    public String list_img;

}
