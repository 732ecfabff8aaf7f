package io.rong.callkit;

import java.util.ArrayList;

/**
 * Stand-in for RongCloud CallKit's RongCallKit (the real kit needs native audio/video libraries and
 * RongCloud's servers): keeps the provider of group members that a group call asks for.
 */
public class RongCallKit {
    private static GroupMembersProvider groupMembersProvider;

    private RongCallKit() {
    }

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public static GroupMembersProvider getGroupMemberProvider() {
        return groupMembersProvider;
    }

    public interface GroupMembersProvider {
        /** The members' ids: returned at once if known, else (also) through result. */
        ArrayList<String> getMemberList(String groupId, OnGroupMembersResult result);
    }

    public interface OnGroupMembersResult {
        void onGotMemberList(ArrayList<String> members);
    }
}
