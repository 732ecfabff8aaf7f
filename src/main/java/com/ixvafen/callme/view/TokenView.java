package com.ixvafen.callme.view;

/**
 * A screen that asked for the RongCloud token.
 */
public interface TokenView extends BaseView {
    void success(String token);
}
