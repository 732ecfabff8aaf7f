/*
 * String record shaped like the sample below, plus type, avatar and a boolean isSelected that is
 * absent from the sample and defaults to false. is_top may arrive as null, as the sample shows.
 */
package com.ixvafen.callme.beans;

public class GroupMemberBean {

    /**
     * {"id":"139","is_admin":"0","is_input":"0","is_stop":"0","ids":"0","token":"0","userid":"141","group_id":"23","addtime":"1531456059","is_ni":"0","is_top":null,"is_jin":"0","username":"user5"}]}
     */
    

    public String id;
    public String is_admin;
    public String is_input;
    public String is_stop;
    public String ids;
    public String token;
    public String userid;
    public String group_id;
    public String addtime;
    public String is_ni;
    public String is_top;
    public String is_jin;
    public String username;
    public String type;
    public String avatar;
    
    public boolean isSelected;


}
