/*
 * A name plus a phones list that starts empty rather than null.
 */
package com.ixvafen.callme.beans;

import java.util.ArrayList;

public class Contacts {
    public String name;
    public ArrayList<String> phones = new ArrayList<>();

}
