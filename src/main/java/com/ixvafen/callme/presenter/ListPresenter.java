/*
 * Base for the list presenters: it binds the view type to ArrayView and requires every subclass to
 * implement getList(rootView, page, limit).
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {

    public abstract void getList(View rootView,int page, int limit);
}
