/*
 * Nests a DizhiBean under address and another ExpressDeliveryBean under product, so this shape can
 * hold itself.
 */
package com.ixvafen.callme.beans;

public class ExpressDeliveryBean {

    public String productId;
    public String product_name;
    public String sell_count;
    public String sell_price;
    public String list_img;
    public String title;
    public String specs_name;
    public String product_intro;
    public DizhiBean  address;
    public ExpressDeliveryBean product;
}
