/*
 * Declares a class with no fields or methods, so its instances carry no data at all.
 */
package com.ixvafen.callme.beans;

public class MyGuanggaoBean {
}
