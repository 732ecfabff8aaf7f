package com.ixvafen.callme.network;

/**
 * Envelope of every ApiService reply: {"code":200,"message":"...","data":...}.
 * code 200 means success and data holds the payload; any other code is a failure whose message is
 * shown to the user.
 */
public class BaseEntityRes<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
