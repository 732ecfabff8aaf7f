/*
 * Code and message fields shared by the envelope classes extending it.
 */
package com.ixvafen.callme.dache.beans;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;
}
