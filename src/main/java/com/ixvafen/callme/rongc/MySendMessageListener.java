/*
 * Listens to outgoing messages from the IM kit. onSend passes every message through unchanged.
 * onSent looks at group text messages and, when the text is one of a fixed set of query commands,
 * sends a signed query request to the server with a numeric type code. Other content types are
 * only cast or logged.
 */
package com.ixvafen.callme.rongc;

import android.util.Log;
import android.view.View;

import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MySendMessageListener implements RongIM.OnSendMessageListener {
    @Override
    public Message onSend(Message message) {
        return message;
    }

    @Override
    public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // The error branches are empty, so a failed send still goes through the command check
        // below.
        if (message.getSentStatus() == Message.SentStatus.FAILED) {
            if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_CHATROOM) {
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_DISCUSSION) {
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.NOT_IN_GROUP) {
            } else if (sentMessageErrorCode == RongIM.SentMessageErrorCode.REJECTED_BY_BLACKLIST) {
            }
        }

        MessageContent messageContent = message.getContent();

        // Only text messages in group conversations are checked; private text is ignored.
        if (messageContent instanceof TextMessage) {
            TextMessage nimContent = (TextMessage) messageContent;
            if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                // Exact texts map to type codes: 查流水 0, 查余额 1, 查总流水 2, 查流水排名 3, 查上级 4. These are
                // tested before StringUtil.isCha, so isCha only sees other texts and maps a match
                // to 1.
                if (nimContent.getContent().equals("查流水")) {
                    QueryInfo(null, message.getTargetId(), 0);

                } else if (nimContent.getContent().equals("查余额")) {

                    QueryInfo(null, message.getTargetId(), 1);

                } else if (nimContent.getContent().equals("查总流水")) {

                    QueryInfo(null, message.getTargetId(), 2);

                } else if (nimContent.getContent().equals("查流水排名")) {

                    QueryInfo(null, message.getTargetId(), 3);

                } else if (nimContent.getContent().equals("查上级")) {

                    QueryInfo(null, message.getTargetId(), 4);

                } else if (StringUtil.isCha(nimContent.getContent())) {

                    QueryInfo(null, message.getTargetId(), 1);
                }
            }
        } else if (messageContent instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) messageContent;
        } else if (messageContent instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
        } else if (messageContent instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
        } else {
            Log.d("TAG", "onSent-其他消息，自己来判断处理");
        }

        return false;
    }

    // The request is signed with an MD5 of the salt followed by the parameter names and values.
    public void QueryInfo(View view, String teamid, int type) {
        // A null view is passed from onSent, and the response string is ignored. For teamid "88"
        // and type 1, the hashed text is the salt followed by "teamid88type1".
        new SubscriberRes<String>(view, Net.getService().QueryInfo(teamid, type,
                HttpUtils.getMD5("YOUR_SIGN_SALT" + "teamid" + teamid + "type" + type))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(String integerIOModel) {

            }
        };

    }
}
