/*
 * Serializable base that holds one message string; ArrayBean extends it.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {

    public String message;

}
