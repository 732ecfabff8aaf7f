/*
 * List presenter for HistoryggBean items whose getList makes no request, so the view gets no data
 * from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.HistoryggBean;
import com.ixvafen.callme.view.ArrayView;

public class HistoryggPresenter extends ListPresenter<ArrayView<HistoryggBean>>{

    @Override
    public void getList(View rootView, int page, int limit) {

    }

}
