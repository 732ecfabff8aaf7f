package com.ixvafen.callme.dache.service;

/**
 * The TCP client KeepAlive was meant to report through (NettyClientListener's callbacks). KeepAlive
 * reports over a WebSocket instead and never creates one, so nothing of it is used.
 */
public class NettyTcpClient {
}
