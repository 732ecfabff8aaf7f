package com.tencent.smtt.sdk;

/**
 * Stand-in for Tencent X5's value callback (X5's browser core is a native engine that cannot run
 * here): Android's own {@link android.webkit.ValueCallback}, so the stand-in can pass values
 * between the two.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {

    @Override
    void onReceiveValue(T value);
}
