/*
 * Both fields start as empty strings rather than null, until something assigns them.
 */
package com.ixvafen.callme.beans;

public class ClassifyBean {

    public String interestclassname = "";
    public String interestclassid = "";


}
