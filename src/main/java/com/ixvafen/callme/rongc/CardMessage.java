package com.ixvafen.callme.rongc;

import android.os.Parcel;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 个人名片消息。JSON 字段（均为字符串）：memberId 名片主人的用户 id，loginName 登录名，desc 说明
 * （"个人名片"），extra 附加信息，imageHead 头像，nickName 昵称；由 TuiJianActivity.encode 生成，
 * CardProvider 显示。
 */
@MessageTag(value = "app:card", flag = MessageTag.ISCOUNTED)
public class CardMessage extends MessageContent {
    private String memberId;
    private String loginName;
    private String desc;
    private String extra;
    private String imageHead;
    private String nickName;

    public CardMessage(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            memberId = jsonObj.optString("memberId");
            loginName = jsonObj.optString("loginName");
            desc = jsonObj.optString("desc");
            extra = jsonObj.optString("extra");
            imageHead = jsonObj.optString("imageHead");
            nickName = jsonObj.optString("nickName");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("memberId", memberId);
            jsonObj.put("loginName", loginName);
            jsonObj.put("desc", desc);
            jsonObj.put("extra", extra);
            jsonObj.put("imageHead", imageHead);
            jsonObj.put("nickName", nickName);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<CardMessage> CREATOR = new Creator<CardMessage>() {
        @Override
        public CardMessage createFromParcel(Parcel source) {
            return new CardMessage(source.createByteArray());
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getImageHead() {
        return imageHead;
    }

    public void setImageHead(String imageHead) {
        this.imageHead = imageHead;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
