package com.ixvafen.callme.beans;

public class BlackerBean {

    /**
     * id : 33
     * ids : 0
     * token : 0
     * userid : 137
     * belong_id : 4
     * addtime : 1530770100
     * username : 系统
     */

    public String id;
    public String ids;
    public String token;
    public String userid;
    public String belong_id;
    /**
     * addtime is a ten-digit number string in the sample, while CollectBean's addtime is a
     * formatted date-time string.
     */
    public String addtime;
    public String username;
    public String avatar;
}
