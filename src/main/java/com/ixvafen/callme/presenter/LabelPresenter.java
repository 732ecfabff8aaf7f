/*
 * List presenter for LabelBean items; getList is empty, so it requests nothing and the view gets
 * no rows from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.LabelBean;
import com.ixvafen.callme.view.ArrayView;

public class LabelPresenter extends ListPresenter<ArrayView<LabelBean>> {

    @Override
    public void getList(View rootView, int page, int limit) {

    }
}
