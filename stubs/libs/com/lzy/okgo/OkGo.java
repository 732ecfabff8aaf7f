package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo's entry point: OkGo is not served from any registry, so this small
 * replacement builds GET/POST requests and hands them on to the real OkHttp. The client is a plain
 * {@code new OkHttpClient()}, so it keeps the JVM's default proxy settings
 * ({@code http.proxyHost}/{@code http.proxyPort} through {@link java.net.ProxySelector}).
 */
public class OkGo {

    private static OkHttpClient client;
    private static final OkGo instance = new OkGo();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return instance;
    }

    /** Cancels the queued and running calls tagged with tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Starts a GET request; its params go into the query string. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** Starts a POST request; its params are sent as a form (multipart when a file is added). */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** The one OkHttp client every request goes through, made on first use. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
