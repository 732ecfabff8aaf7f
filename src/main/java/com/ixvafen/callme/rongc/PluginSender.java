/*
 * Wraps a plugin's content in a Message for the given conversation and sends it through RongIM,
 * with pushContent as the push text.
 */
package com.ixvafen.callme.rongc;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Sends what a "+" panel plugin made into the conversation it was opened in.
 */
class PluginSender {

    static void send(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent) {
        Message message = Message.obtain(targetId, type, content);
        // Push data is empty. Only failures are acted on, by logging the error code, and the
        // caller is never told the outcome.
        RongIM.getInstance().sendMessage(message, pushContent, "", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("PluginSender", "send failed: " + errorCode);
            }
        });
    }
}
