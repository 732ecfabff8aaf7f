package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's IMentionedInputListener (the real kit needs native libraries and
 * RongCloud's servers): told when "@" is typed in a group's input; true means the app picks the
 * member itself (and hands it to {@link RongMentionManager#mentionMember}).
 */
public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
