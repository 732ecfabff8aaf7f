package io.rong.imkit.model;

import java.io.Serializable;

/**
 * Stand-in for RongCloud IMKit's GroupUserInfo (the real kit needs native libraries and RongCloud's
 * servers): a member's nickname inside one group.
 */
public class GroupUserInfo implements Serializable {
    private final String groupId;
    private final String userId;
    private final String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
