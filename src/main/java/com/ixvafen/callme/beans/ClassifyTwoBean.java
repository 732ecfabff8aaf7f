/*
 * The two strings start empty rather than null, and isSelect defaults to false until set.
 */
package com.ixvafen.callme.beans;

public class ClassifyTwoBean {

    public String interestclassid = "";
    public String interestclassname = "";

    public boolean isSelect;


}
