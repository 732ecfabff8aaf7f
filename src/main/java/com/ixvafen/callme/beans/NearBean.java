/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.ixvafen.callme.beans;

public class NearBean {
}
