/*
 * Holds one record of names, phone, numbers and content as public fields. Implementing
 * Serializable lets the whole object travel in serialized form, and type_k is its only non-String
 * field.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

public class PiaoInfoBean implements Serializable {
    public String id;
    public String userid;
    public String addtime;
    public int type_k;//-1初始   0：女 1：男
    public String name;
    public String tel;
    public String number;
    public String content;
    public String open_name;
    public String open_number;
    public String type_i;
}
