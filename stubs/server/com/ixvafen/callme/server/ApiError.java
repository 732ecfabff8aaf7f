// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

/**
 * A refusal an endpoint answers with: the envelope gets code 400 (or the given code) and this
 * message, which the app shows to the user as it stands.
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public final int code;

    public ApiError(String message) {
        this(400, message);
    }

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
