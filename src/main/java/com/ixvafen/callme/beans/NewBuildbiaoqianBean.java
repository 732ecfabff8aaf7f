/*
 * Plain public-field holder for one friend row: id, avatar, username and remark_name, all strings,
 * with no logic.
 */
package com.ixvafen.callme.beans;

import java.io.Serializable;

/**
 * 新建标签页列表的一行：一位要放进新标签的好友（头像、名字、id），字段与 MybiaoqianyonghuBean 相同。
 */
public class NewBuildbiaoqianBean implements Serializable {
    public String id;
    public String avatar;
    public String username;
    public String remark_name;
}
