/*
 * Carries a transfer's money, description and extra text as a RongCloud message whose body is
 * JSON. The byte[] constructor decodes it, encode writes it back, and CREATOR rebuilds a message
 * from a parcel through that same constructor.
 */
package com.ixvafen.callme.rongc;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 转账消息。JSON 字段（均为字符串）：money 金额（ZhuanZhangActivity 返回的 "转账xx"），desc 说明，
 * extra 附加信息；ZhuanZhangProvider 显示。
 */
@MessageTag(value = "app:zhuanzhang", flag = MessageTag.ISCOUNTED)
public class ZhuanZhangMessage extends MessageContent {
    private String money;
    private String desc;
    private String extra;

    public ZhuanZhangMessage(byte[] data) {
        // obtain passes null here to get an empty message, so every field starts null.
        if (data == null) {
            return;
        }
        JSONObject json = MessageJson.read(data);
        // Bytes that MessageJson can't read leave all three fields null instead of throwing.
        if (json == null) {
            return;
        }
        // optString gives an empty string for a missing key, so a decoded message has no null
        // fields.
        money = json.optString("money");
        desc = json.optString("desc");
        extra = json.optString("extra");
    }

    /**
     * 由金额和说明生成一条转账消息。
     */
    public static ZhuanZhangMessage obtain(String money, String desc) {
        // extra stays null on messages built here.
        ZhuanZhangMessage message = new ZhuanZhangMessage(null);
        message.money = money;
        message.desc = desc;
        return message;
    }

    @Override
    public byte[] encode() {
        return MessageJson.write("money", money, "desc", desc, "extra", extra);
    }

    public static final Creator<ZhuanZhangMessage> CREATOR = new Creator<ZhuanZhangMessage>() {
        @Override
        public ZhuanZhangMessage createFromParcel(Parcel source) {
            // The parcel must hold the JSON bytes as one byte array, as the byte[] constructor
            // expects.
            return new ZhuanZhangMessage(source.createByteArray());
        }

        @Override
        public ZhuanZhangMessage[] newArray(int size) {
            return new ZhuanZhangMessage[size];
        }
    };

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
}
