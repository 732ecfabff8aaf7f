package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * "+" panel: sends a friend's business card into the conversation. The friend is picked in
 * SelectActivity, which answers result 22 with memberId, loginName, imageHead and nickName; the
 * card carries them as TuiJianActivity's does (desc "个人名片", extra "1").
 */
public class SendCardProvider implements IPluginModule {
    private static final int PICK = 22;
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "名片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        extension.startActivityForPluginResult(new Intent().setClassName(currentFragment.getContext(),
                "com.ixvafen.callme.activity.SelectActivity"), PICK, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK || resultCode != 22 || data == null || extension == null) {
            return;
        }
        CardMessage card = new CardMessage(MessageJson.write("memberId", data.getStringExtra("memberId"),
                "loginName", data.getStringExtra("loginName"), "desc", "个人名片",
                "nickName", data.getStringExtra("nickName"), "imageHead", data.getStringExtra("imageHead"), "extra", "1"));
        PluginSender.send(extension.getConversationType(), extension.getTargetId(), card, "您收到来自好友的个人名片消息");
    }
}
