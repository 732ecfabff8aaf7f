/*
 * Keeps all three values, star included, as strings rather than numbers.
 */
package com.ixvafen.callme.beans;

public class AppraiseTypeBean {
    /**
     * content : 12
     * id : 2
     * star : 3
     */

    public String content;
    public String id;
    public String star;
}
