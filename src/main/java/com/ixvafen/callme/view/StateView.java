package com.ixvafen.callme.view;

/**
 * A screen whose request only succeeds or fails: success() after the request went through,
 * verification() once an SMS code was sent.
 */
public interface StateView extends BaseView {
    void success();

    void verification();
}
