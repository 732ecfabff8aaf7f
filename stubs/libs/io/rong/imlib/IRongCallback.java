package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IMLib's IRongCallback (the real SDK needs native libraries and RongCloud's
 * servers): the callbacks of a send.
 */
public interface IRongCallback {

    /**
     * Told when the message is stored locally ({@link #onAttached}), then once it is sent
     * ({@link #onSuccess}) or failed ({@link #onError}).
     */
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
