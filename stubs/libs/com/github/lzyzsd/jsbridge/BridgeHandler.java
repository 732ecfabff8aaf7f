package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's BridgeHandler (com.github.lzyzsd:jsbridge is not served): native code
 * that answers a call made from the page's JavaScript.
 */
public interface BridgeHandler {
    /**
     * @param data     what the page sent (usually JSON)
     * @param function where the answer goes; may be null when the page wants none
     */
    void handler(String data, CallBackFunction function);
}
