package com.ixvafen.callme.rongc;

import android.os.Parcel;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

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
            money = jsonObj.optString("money");
            desc = jsonObj.optString("desc");
            extra = jsonObj.optString("extra");
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    /**
     * 由金额和说明生成一条转账消息。
     */
    public static ZhuanZhangMessage obtain(String money, String desc) {
        ZhuanZhangMessage message = new ZhuanZhangMessage(null);
        message.money = money;
        message.desc = desc;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("money", money);
            jsonObj.put("desc", desc);
            jsonObj.put("extra", extra);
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

    public static final Creator<ZhuanZhangMessage> CREATOR = new Creator<ZhuanZhangMessage>() {
        @Override
        public ZhuanZhangMessage createFromParcel(Parcel source) {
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
