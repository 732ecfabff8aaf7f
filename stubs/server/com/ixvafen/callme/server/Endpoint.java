// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

/**
 * One path of the back end. It reads the request's fields, works on the store, and returns the
 * reply; throwing {@link ApiError} answers a failure envelope with the error's message.
 */
public interface Endpoint {

    Reply handle(Request request);
}
