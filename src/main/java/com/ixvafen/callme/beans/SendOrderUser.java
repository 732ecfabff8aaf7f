/*
 * Holds four String fields identifying a user: username, id, avatar and mobile number.
 */
package com.ixvafen.callme.beans;

public class SendOrderUser {

    public String username;
    public String id;
    public String avatar;
    public String mobile;
}
