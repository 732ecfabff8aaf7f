/*
 * List presenter for LookmeBean items; getList is empty, so it requests nothing and the view gets
 * no rows from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.LookmeBean;
import com.ixvafen.callme.view.ArrayView;

public class LookmePresenter extends ListPresenter<ArrayView<LookmeBean>>{

    @Override
    public void getList(View rootView, int page, int limit) {

    }


}
