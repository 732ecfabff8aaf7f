/*
 * Serializable wrapper that pairs one MeBean with a list of ListBean entries, and each ListBean
 * carries two PicListsBean lists, zan_list and comment. ListBean and PicListsBean are non-static
 * inner classes, so Java serialization of one also writes its enclosing DynamicBean.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class DynamicBean implements Serializable {

    public MeBean me;
    public ArrayList<ListBean> list;


    /**
     * is_zan, is_ping and type_fell are ints, while zan and is_see stay strings.
     */
    public class ListBean implements Serializable{

        public String id;
        public String userid;
        public String username;
        public String avatar;
        public String addtime;
        public String content;
        public String img_index;
        public int type_fell;
        public String video;
        public String video_img;
        public String img;
        public String address;
        public int is_zan;
        public String zan;
        public int is_ping;
        public String remark;
        public String is_see;
        public ArrayList<PicListsBean> zan_list;
        public ArrayList<PicListsBean> comment;

        public String addtime_2;

    }


    public class PicListsBean implements Serializable{

        public String id;
        public String content;
        public String userid;
        public String username2;
        public String username;
        public String other_id;
        public String addtime;

        public String self_id;
        public String friend_id;
        public String is_only;
        public String type;

    }
}
