package io.rong.imlib.typingmessage;

/**
 * Stand-in for RongCloud IMLib's TypingStatus (the real SDK needs native libraries and RongCloud's
 * servers): who is typing and what kind of content (the object name of a MessageTag).
 */
public class TypingStatus {
    private final String userId;
    private final String typingContentType;
    private final long sentTime;

    public TypingStatus(String userId, String typingContentType, long sentTime) {
        this.userId = userId;
        this.typingContentType = typingContentType;
        this.sentTime = sentTime;
    }

    public String getUserId() {
        return userId;
    }

    /** The object name of the content being typed, e.g. "RC:TxtMsg" or "RC:VcMsg". */
    public String getTypingContentType() {
        return typingContentType;
    }

    public long getSentTime() {
        return sentTime;
    }
}
