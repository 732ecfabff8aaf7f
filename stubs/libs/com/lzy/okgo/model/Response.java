package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's response model: the converted body of one call plus its HTTP code and, for a
 * failed call, the exception.
 */
public final class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    /** The converted body; null when the call failed before an answer came. */
    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return code;
    }

    /** Why the call failed; null on success. */
    public Throwable getException() {
        return exception;
    }
}
