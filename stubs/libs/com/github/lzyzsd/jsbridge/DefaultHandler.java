package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd:jsbridge is not served): the handler
 * a {@link BridgeWebView} uses for calls that name no registered handler. It only acknowledges
 * the call with an empty answer; subclasses do the real work.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
