/*
 * List presenter for pending items whose getList makes no request, so the bound ArrayView gets no
 * rows from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.PendingBean;
import com.ixvafen.callme.view.ArrayView;

public class PendingPresenter extends ListPresenter<ArrayView<PendingBean>> {

    @Override
    public void getList(View rootView, int page, int rows) {
    }

}
