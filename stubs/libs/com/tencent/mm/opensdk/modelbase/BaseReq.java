package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK request base: a request the app hands to WeChat. */
public abstract class BaseReq {

    /** Echoed back in the matching response. */
    public String transaction;

    /** The command type of this request (see the response of the same type). */
    public abstract int getType();
}
