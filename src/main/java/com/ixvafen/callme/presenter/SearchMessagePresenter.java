/*
 * List presenter for search messages whose getList does nothing, so the view gets no data from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.SearchMessageBean;
import com.ixvafen.callme.view.ArrayView;

public class SearchMessagePresenter extends ListPresenter<ArrayView<SearchMessageBean>> {
    @Override
    public void getList(View rootView, int page, int infinite) {
    }

}
