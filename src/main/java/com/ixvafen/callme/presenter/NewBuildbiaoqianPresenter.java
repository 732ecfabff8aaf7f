/*
 * Declares a list presenter for label data whose getList does nothing, so no items reach the view
 * from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.NewBuildbiaoqianBean;
import com.ixvafen.callme.view.ArrayView;

public class NewBuildbiaoqianPresenter extends ListPresenter<ArrayView<NewBuildbiaoqianBean>> {
    @Override
    public void getList(View ll_null, int p, int s) {

    }
}
