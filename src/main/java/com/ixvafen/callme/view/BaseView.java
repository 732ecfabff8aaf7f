package com.ixvafen.callme.view;

import android.content.Context;

/**
 * What every presenter may ask of its screen: messages, the loading dialog, navigation.
 */
public interface BaseView {
    /**
     * Shows a short message at the bottom of the screen.
     */
    void snb(String msg);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void startActivity(Class<?> cls);

    void finishActivity();
}
