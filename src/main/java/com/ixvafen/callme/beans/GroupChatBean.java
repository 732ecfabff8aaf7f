/*
 * String-only record whose fields follow the column list below, where b.title is aliased to
 * group_title. group_name, group_head and num are not in that list.
 */
package com.ixvafen.callme.beans;

public class GroupChatBean {

    /**
     *     b.userid,
     *     c.ischeck,c.sex,c.type,
     *     c.type_check,c.is_honor,c.is_vip,
     *     c.state,b.same_group,b.group_id,
     *     a.is_stop,b.title group_title,
     *     b.id,b.is_input,b.is_admin,c.user_code,
     *     b.is_ni,b.is_top,b.addtime
     */

    public  String id ;
    public  String userid ;
    public  String group_name ;
    public  String group_title ;
    public  String is_stop ;
    public  String group_id ;
    public  String group_head ;
    public  String is_input ;
    public  String is_admin ;
    public  String is_top ;
    public  String is_ni ;
    public  String addtime ;

    /**
     * num is text and must be parsed before it is used as a count.
     */
    public  String num;

    public  String ids;

}
