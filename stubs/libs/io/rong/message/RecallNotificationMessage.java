package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;

/**
 * Stand-in for RongCloud IMLib's RecallNotificationMessage (the real SDK needs native libraries and
 * RongCloud's servers): what a recalled message becomes. JSON: {operatorId, recallTime,
 * originalObjectName}.
 */
@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends NotificationMessage {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject json = parseJson(data);
        operatorId = json.optString("operatorId", "");
        recallTime = json.optLong("recallTime");
        originalObjectName = json.optString("originalObjectName", "");
    }

    /** Who recalled the message. */
    public String getOperatorId() {
        return operatorId;
    }

    public long getRecallTime() {
        return recallTime;
    }

    public String getOriginalObjectName() {
        return originalObjectName;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        putOpt(json, "operatorId", operatorId);
        putOpt(json, "recallTime", recallTime);
        putOpt(json, "originalObjectName", originalObjectName);
        return toBytes(json);
    }
}
