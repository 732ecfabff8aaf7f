package io.rong.callkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

import io.rong.imkit.RongExtension;
import io.rong.imlib.model.Conversation;

/**
 * Shared part of the stand-in call plugins (RongCloud CallKit needs native audio/video libraries
 * and RongCloud's servers): no call can be placed here, so a tap says so; in a group it first asks
 * RongCallKit's members provider, as the real kit does to pick the callees.
 */
final class CallPlugins {

    private CallPlugins() {
    }

    static void start(final RongExtension extension, final String kind) {
        final Context context = extension.getContext();
        RongCallKit.GroupMembersProvider provider = RongCallKit.getGroupMemberProvider();
        if (extension.getConversationType() == Conversation.ConversationType.GROUP && provider != null) {
            ArrayList<String> members = provider.getMemberList(extension.getTargetId(),
                    list -> new Handler(Looper.getMainLooper()).post(() -> unavailable(context, kind, list)));
            if (members != null && !members.isEmpty()) {
                unavailable(context, kind, members);
            }
        } else {
            unavailable(context, kind, null);
        }
    }

    private static void unavailable(Context context, String kind, ArrayList<String> members) {
        String who = members == null ? "" : "（" + members.size() + " 位成员）";
        Toast.makeText(context, "当前环境无法发起" + kind + who, Toast.LENGTH_SHORT).show();
    }
}
