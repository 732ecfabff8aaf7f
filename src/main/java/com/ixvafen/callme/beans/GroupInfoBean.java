/*
 * Serializable holder for one GroupBean plus two FriendBean lists, user and manager.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfoBean  implements Serializable {

    public GroupBean group;
    public ArrayList<FriendBean> user;
    public ArrayList<FriendBean> manager;
    
    public String name;
    public int count;
    public int status;  // 0 可加  1 不可加  2 宠你一个人加
   

}
