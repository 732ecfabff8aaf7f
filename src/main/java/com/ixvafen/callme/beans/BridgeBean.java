/*
 * Empty class with no members, so instances carry no state at all.
 */
package com.ixvafen.callme.beans;

public class BridgeBean {

}
