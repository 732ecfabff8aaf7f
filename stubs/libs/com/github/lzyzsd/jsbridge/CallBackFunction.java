package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd:jsbridge is not served): the
 * answer channel a {@link BridgeHandler} replies on.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
