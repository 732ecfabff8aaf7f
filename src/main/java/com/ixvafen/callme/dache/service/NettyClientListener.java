/*
 * Callback interface for client connection-status changes and typed incoming messages.
 */
package com.ixvafen.callme.dache.service;

public interface NettyClientListener<T> {


    void onClientStatusConnectChanged(int statusCode, int type);

    void onMessageResponseClient(T msg, int what);

}
