/*
 * Eleven string fields with no behaviour or defaults, so each starts null.
 */
package com.ixvafen.callme.beans;

public class LookmeBean {
    public String id;
    public String token;
    public String userid;
    public String username;
    public String avatar;
    public String addtime;
    public String ids;
    public String belong_id;
    public String type_see;
    public String caozuo;
    public String name;
}
