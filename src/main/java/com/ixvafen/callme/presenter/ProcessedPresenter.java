/*
 * List presenter for processed items; getList is empty, so no request is made and the ArrayView
 * gets no rows from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.ProcessedBean;
import com.ixvafen.callme.view.ArrayView;

public class ProcessedPresenter extends ListPresenter<ArrayView<ProcessedBean>> {

    @Override
    public void getList(View rootView, int page, int rows) {
    }

}
