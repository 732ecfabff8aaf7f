package com.ixvafen.callme.base;

import android.view.View;

public abstract class BasePresenter<V> {
    protected V view;
    /**
     * The screen's content view, set by BaseActivity and BaseFragment when they create the
     * presenter; requests made after a change reload with it.
     */
    public View rootView;

    public void attachView(V view) {
        this.view = view;
    }
}
