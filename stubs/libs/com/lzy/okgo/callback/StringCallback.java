package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's StringCallback: receives the response body as text. Both methods are called
 * on the Android main thread.
 */
public abstract class StringCallback {

    /** Called with the response of a 2xx answer; {@code response.body()} is the body text. */
    public abstract void onSuccess(Response<String> response);

    /**
     * Called when the call fails or the server answers with a non-2xx code. The response carries
     * the exception and, when there was an answer, its code and body text.
     */
    public void onError(Response<String> response) {
    }
}
