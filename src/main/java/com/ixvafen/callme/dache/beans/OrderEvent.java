/*
 * Carries an order's type and id, with an optional pay_type and price; the two shorter
 * constructors leave the fields they omit null.
 */
package com.ixvafen.callme.dache.beans;

public class OrderEvent {
   public String type;
   public String id;
   public String pay_type;
    public String price;

    public OrderEvent(String type, String id, String pay_type, String price) {
        this.type = type;
        this.id = id;
        this.pay_type = pay_type;
        this.price = price;
    }

    public OrderEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public OrderEvent(String type, String id, String pay_type) {
        this.type = type;
        this.id = id;
        this.pay_type = pay_type;
    }
}
