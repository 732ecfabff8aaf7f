/*
 * Holds the promotion center fields as plain strings, all public and set by whoever fills it.
 */
package com.ixvafen.callme.presenter;

public class PromotionCenterBean {

    public String id;
    public String tui_code;
    public String count;
    public String link;
}
