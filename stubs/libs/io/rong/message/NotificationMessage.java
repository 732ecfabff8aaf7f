package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IMLib's NotificationMessage (the real SDK needs native libraries and
 * RongCloud's servers): the base of small grey notices shown in the middle of a conversation.
 */
public abstract class NotificationMessage extends MessageContent {

    protected NotificationMessage() {
    }

    public NotificationMessage(byte[] data) {
        super(data);
    }
}
