/*
 * Holds a single int count, FriendsAddNums, which reads as 0 when never assigned.
 */
package com.ixvafen.callme.beans;

public class NumberBean {

    /**
     * FriendsAddNums : 0
     */

    public int FriendsAddNums;
}
