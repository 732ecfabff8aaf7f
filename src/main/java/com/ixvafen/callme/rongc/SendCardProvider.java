package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.utils.UserUtil;

import org.json.JSONException;
import org.json.JSONObject;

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
        if (me == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", me.id);
            json.put("loginName", me.id);
            json.put("desc", "个人名片");
            json.put("nickName", me.username);
            json.put("imageHead", me.avatar);
            json.put("extra", "1");
        } catch (JSONException e) {
            return;
        }
        CardMessage card = new CardMessage(json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        PluginSender.send(extension.getConversationType(), extension.getTargetId(), card, "您收到来自好友的个人名片消息");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
