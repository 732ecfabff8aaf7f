/*
 * Red-packet entry of the "+" panel. onClick remembers the conversation and opens a payment screen
 * for a plugin result. onActivityResult turns that screen's extras into a MoneyMessage for
 * PluginSender. The two calls share type and targetId, so a result goes to the conversation of
 * this instance's last click.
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
 * "+" panel: a red packet. Opens SendMoneyDanActivity (private chat) or SendGroupRedPackageActivity
 * (group); when the packet was paid they answer with result code 22, and the packet is sent as a
 * MoneyMessage.
 */
public class SendMoneyProvider implements IPluginModule {
    /**
     * The request and result codes are both 22; SendCardProvider also uses 22 as its request code.
     */
    private static final int REQUEST_MONEY = 22;
    private static final int RESULT_SENT = 22;

    private Conversation.ConversationType type;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        type = extension.getConversationType();
        targetId = extension.getTargetId();
        String screen = type == Conversation.ConversationType.GROUP ? "SendGroupRedPackageActivity" : "SendMoneyDanActivity";
        Intent intent = new Intent().setClassName(currentFragment.getContext(), "com.ixvafen.callme.activity." + screen);
        // groupId is filled with the target id in private chats too, where it holds the peer's id.
        intent.putExtra("groupId", targetId);
        extension.startActivityForPluginResult(intent, REQUEST_MONEY, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_MONEY || resultCode != RESULT_SENT || data == null) {
            return;
        }
        // The screen's "content" extra becomes desc; extra is not set, so it is left out of the
        // JSON.
        MoneyMessage money = new MoneyMessage(MessageJson.write(
                "hongbaoId", data.getStringExtra("hongbaoId"),
                "amount", data.getStringExtra("amount"),
                "desc", data.getStringExtra("content"),
                "photo", data.getStringExtra("photo"),
                "name", data.getStringExtra("name"),
                "num", data.getStringExtra("num"),
                "state", String.valueOf(data.getExtras().get("state"))));
        PluginSender.send(type, targetId, money, "您收到一个红包");
    }
}
