package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * "+" panel: sends my own business card into the conversation, the same card TuiJianActivity
 * recommends (memberId and loginName are the user id, desc "个人名片", extra "1").
 */
public class SendCardProvider implements IPluginModule {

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
        UserBean me = UserUtil.getUser();
        if (StringUtil.isEmpty(me.id)) {
            return;
        }
        CardMessage card = new CardMessage(MessageJson.write("memberId", me.id, "loginName", me.id,
                "desc", "个人名片", "nickName", me.username, "imageHead", me.avatar, "extra", "1"));
        PluginSender.send(extension.getConversationType(), extension.getTargetId(), card, "您收到来自好友的个人名片消息");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
