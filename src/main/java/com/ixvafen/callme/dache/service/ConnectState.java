/*
 * Groups the integer codes for server connection status, so a status value can be compared against
 * these named constants.
 */
package com.ixvafen.callme.dache.service;

public class ConnectState {

    /**
     * 已连接到服务器
     */
    public final static int STATUS_CONNECT_SUCCESS = 1;

    /**
     * 与服务器断开连接
     */
    public final static int STATUS_CONNECT_CLOSED = 0;

    /**
     * 服务器连接出错
     */
    public final static int STATUS_CONNECT_ERROR = -1;
}
