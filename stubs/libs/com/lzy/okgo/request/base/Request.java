package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's request base: collects the url, the string params and a tag, and runs the
 * call on OkHttp, either synchronously ({@link #execute()}) or on OkHttp's own threads with the
 * result delivered on the Android main thread ({@link #execute(StringCallback)}).
 *
 * @param <T> the body type named at {@code OkGo.<T>get(..)}
 * @param <R> the concrete request type, returned by the builder methods
 */
public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    /** Param name to values, in the order they were added. */
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    /**
     * Adds a param. A null key or value is ignored. {@code isReplace} (default true) replaces any
     * value already given for the key; false adds another value under the same name.
     */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return self();
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return self();
    }

    /** Tags the call (OkHttp's request tag). */
    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Builds the OkHttp request for this url and these params. */
    protected abstract okhttp3.Request buildRequest();

    /** Runs the call on the calling thread and returns OkHttp's response; the caller closes it. */
    public okhttp3.Response execute() throws IOException {
        return OkGo.getOkHttpClient().newCall(buildRequest()).execute();
    }

    /**
     * Runs the call on a background thread; reads the body as text and calls the callback on the
     * Android main thread: onSuccess for a 2xx answer, onError otherwise.
     */
    public void execute(final StringCallback callback) {
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (RuntimeException e) {
            deliverError(callback, new Response<String>(null, -1, e));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                deliverError(callback, new Response<String>(null, -1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                String text;
                try {
                    ResponseBody body = response.body();
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliverError(callback, new Response<String>(null, response.code(), e));
                    return;
                } finally {
                    response.close();
                }
                final Response<String> result;
                if (call.isCanceled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    result = new Response<>(text, response.code(), null);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } else {
                    deliverError(callback, new Response<>(text, response.code(),
                            new IOException("HTTP " + response.code() + " for " + url)));
                }
            }
        });
    }

    private static void deliverError(final StringCallback callback, final Response<String> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }
}
