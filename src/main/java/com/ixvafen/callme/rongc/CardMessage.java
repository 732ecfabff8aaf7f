/*
 * Carries a business card as one JSON object of six strings. The byte constructor fills the
 * fields, encode writes them back, and the parcel creator also decodes through the byte
 * constructor. If the bytes parse but a key is missing, that field becomes "". If the bytes are
 * null or are not a JSON object, every field stays null. encode drops null fields, so such a card
 * comes back from a round trip with its fields as "".
 */
package com.ixvafen.callme.rongc;

import android.os.Parcel;

import org.json.JSONObject;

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

    /**
     * Returns early, with all fields null, on null data or when MessageJson.read yields null; once
     * parsed, optString gives "" for any absent key, so a parsed card never holds null.
     */
    public CardMessage(byte[] data) {
        if (data == null) {
            return;
        }
        JSONObject json = MessageJson.read(data);
        if (json == null) {
            return;
        }
        memberId = json.optString("memberId");
        loginName = json.optString("loginName");
        desc = json.optString("desc");
        extra = json.optString("extra");
        imageHead = json.optString("imageHead");
        nickName = json.optString("nickName");
    }

    @Override
    public byte[] encode() {
        // A null field's key is left out of the JSON, and decoding then gives that field as "".
        return MessageJson.write("memberId", memberId,
                "loginName", loginName,
                "desc", desc,
                "extra", extra,
                "imageHead", imageHead,
                "nickName", nickName);
    }

    public static final Creator<CardMessage> CREATOR = new Creator<CardMessage>() {
        @Override
        public CardMessage createFromParcel(Parcel source) {
            // The parcel must hold the encoded JSON bytes; a null array gives a card with every
            // field null.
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
