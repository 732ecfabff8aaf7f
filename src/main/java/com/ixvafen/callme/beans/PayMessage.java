/*
 * Carries one int code that is fixed at construction, though the field stays public and can be
 * rewritten afterwards.
 */
package com.ixvafen.callme.beans;

public class PayMessage {
    public int type;// 1支付宝支付成功，2微信支付成功

    public PayMessage(int type) {
        this.type = type;
    }
}
