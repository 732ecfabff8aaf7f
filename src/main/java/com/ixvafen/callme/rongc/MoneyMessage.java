/*
 * Carries a red packet as one JSON object of eight strings. The byte constructor fills the fields,
 * encode writes them back, and the parcel creator decodes through the byte constructor.
 * SendMoneyProvider builds one from a payment screen's result. No field is typed, so amount and
 * num stay as the text that screen gave.
 */
package com.ixvafen.callme.rongc;

import android.os.Parcel;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 红包消息。JSON 字段（均为字符串）：hongbaoId 红包 id，amount 金额，desc 祝福语，extra 附加信息，
 * photo 头像，name 昵称，num 个数，state 类型；由 MyAssistantTutorPresenter/Activity 的 encode 生成，
 * MoneyProvider 显示。
 */
@MessageTag(value = "app:money", flag = MessageTag.ISCOUNTED)
public class MoneyMessage extends MessageContent {
    private String hongbaoId;
    private String amount;
    private String desc;
    private String extra;
    private String photo;
    private String name;
    private String num;
    /**
     * Stored as text; SendMoneyProvider writes it with String.valueOf, so a missing state arrives
     * as "null".
     */
    private String state;

    /**
     * Null data or bytes that are not a JSON object leave every field null. Once parsed, any
     * absent key becomes "", so callers see "" rather than null.
     */
    public MoneyMessage(byte[] data) {
        if (data == null) {
            return;
        }
        JSONObject json = MessageJson.read(data);
        if (json == null) {
            return;
        }
        hongbaoId = json.optString("hongbaoId");
        amount = json.optString("amount");
        desc = json.optString("desc");
        extra = json.optString("extra");
        photo = json.optString("photo");
        name = json.optString("name");
        num = json.optString("num");
        state = json.optString("state");
    }

    @Override
    public byte[] encode() {
        // Null fields are left out. extra, which SendMoneyProvider never sets, is omitted and
        // decodes back as "".
        return MessageJson.write("hongbaoId", hongbaoId,
                "amount", amount,
                "desc", desc,
                "extra", extra,
                "photo", photo,
                "name", name,
                "num", num,
                "state", state);
    }

    public static final Creator<MoneyMessage> CREATOR = new Creator<MoneyMessage>() {
        @Override
        public MoneyMessage createFromParcel(Parcel source) {
            // The parcel must carry the encoded JSON bytes; a null array yields a packet with all
            // fields null.
            return new MoneyMessage(source.createByteArray());
        }

        @Override
        public MoneyMessage[] newArray(int size) {
            return new MoneyMessage[size];
        }
    };

    public String getHongbaoId() {
        return hongbaoId;
    }

    public void setHongbaoId(String hongbaoId) {
        this.hongbaoId = hongbaoId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
