/*
 * Transfer entry of the "+" panel. onClick saves the conversation and opens ZhuanZhangActivity for
 * a plugin result, and onActivityResult sends the returned amount to that saved conversation.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * "+" panel: a transfer to the private chat's peer. Opens ZhuanZhangActivity, which answers with
 * result code 22 and the text "转账" + amount; that is sent as a ZhuanZhangMessage.
 */
public class SendZhuanZhangProvider implements IPluginModule {
    /**
     * Request code 23 keeps transfer results apart from the card and red-packet plugins, which
     * both request with 22.
     */
    private static final int REQUEST_TRANSFER = 23;
    private static final int RESULT_SENT = 22;

    private Conversation.ConversationType type;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "转账";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        type = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent().setClassName(currentFragment.getContext(), "com.ixvafen.callme.activity.ZhuanZhangActivity");
        // The peer is passed as id; in a private chat the target id is the other user's id.
        intent.putExtra("id", targetId);
        extension.startActivityForPluginResult(intent, REQUEST_TRANSFER, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TRANSFER || resultCode != RESULT_SENT || data == null) {
            return;
        }
        // The "money" extra is passed as given, with "转账" as the second argument to
        // ZhuanZhangMessage.obtain.
        PluginSender.send(type, targetId, ZhuanZhangMessage.obtain(data.getStringExtra("money"), "转账"), "您收到一笔转账");
    }
}
