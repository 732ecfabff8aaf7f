package com.ixvafen.callme.dache.service;

public interface MessageStateListener {
    /**
     * 发送成功回调
     *
     * @param isSuccss true 成功
     */
    void isSendSuccss(boolean isSuccss);


}
