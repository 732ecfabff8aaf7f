package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge is not served): the platform
 * {@link WebView}, which loads the pages, plus a map of named {@link BridgeHandler}s that calls
 * from the page reach. No bridge script is injected; a call from the page comes in through
 * {@link #handleJsCall} (from a {@code yy://} navigation, see {@link BridgeWebViewClient}, or
 * straight from a test or the host).
 */
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Registers the handler the page reaches by this name.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * The handler for calls that name no registered handler.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /**
     * Runs a call from the page: the handler registered under {@code handlerName}, or the default
     * handler when the name is null or unknown, gets {@code data} and answers on
     * {@code function} (may be null).
     */
    public void handleJsCall(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, function);
        }
    }
}
