/*
 * Serializable five-string record; DynamicBean keeps one in its me field.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class MeBean implements Serializable {
    public String id;
    public String username;
    public String avatar;
    public String friends_img;
    public String friends_videoimg;
}
