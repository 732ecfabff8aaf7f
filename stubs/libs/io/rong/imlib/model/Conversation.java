/*
 * Holds one conversation-list entry: a ConversationType and target id, plus title, top flag,
 * notification status, unread count and the latest message's content, id, sender, object name and
 * times. obtain sets only the type, id and title. setLatestMessage fills the latest-message fields
 * from a Message; on null it clears them but leaves both times unchanged. copy builds a new object
 * with every field, sharing the same MessageContent reference as the source.
 */
package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib's Conversation (the real SDK needs native libraries and RongCloud's
 * servers): one entry of the local conversation list (type + target id), with its latest message,
 * unread count, top flag and notification status, as kept by the local store in RongIMClient.
 */
public class Conversation {

    /** The kinds of conversation; {@link #getName()} is the lower-case name used in kit URIs. */
    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    /** Whether new messages of a conversation notify (1) or not (0, do not disturb). */
    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0), NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationNotificationStatus setValue(int value) {
            return value == 0 ? DO_NOT_DISTURB : NOTIFY;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private boolean isTop;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;
    private int unreadMessageCount;
    private MessageContent latestMessage;
    private int latestMessageId = -1;
    private String senderUserId;
    private String objectName;
    private long sentTime;
    private long receivedTime;

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation conversation = new Conversation();
        conversation.conversationType = type;
        conversation.targetId = targetId;
        conversation.conversationTitle = title;
        return conversation;
    }

    /** A copy, so callers never change the store's entry. */
    public Conversation copy() {
        Conversation c = obtain(conversationType, targetId, conversationTitle);
        c.isTop = isTop;
        c.notificationStatus = notificationStatus;
        c.unreadMessageCount = unreadMessageCount;
        c.latestMessage = latestMessage;
        c.latestMessageId = latestMessageId;
        c.senderUserId = senderUserId;
        c.objectName = objectName;
        c.sentTime = sentTime;
        c.receivedTime = receivedTime;
        return c;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    /** Takes the latest-message fields from message, or clears them when it is null. */
    public void setLatestMessage(Message message) {
        if (message == null) {
            latestMessage = null;
            latestMessageId = -1;
            senderUserId = null;
            objectName = null;
            return;
        }
        latestMessage = message.getContent();
        latestMessageId = message.getMessageId();
        senderUserId = message.getSenderUserId();
        objectName = message.getObjectName();
        sentTime = message.getSentTime();
        receivedTime = message.getReceivedTime();
    }

    @Override
    public String toString() {
        return "Conversation{" + conversationType + ", " + targetId + ", top=" + isTop
                + ", unread=" + unreadMessageCount + ", latest=" + objectName + "}";
    }
}
