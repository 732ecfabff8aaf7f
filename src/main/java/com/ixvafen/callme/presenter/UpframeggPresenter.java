/*
 * List presenter for UpframeggBean items; getList sends no request and gives the view nothing.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.UpframeggBean;
import com.ixvafen.callme.view.ArrayView;

public class UpframeggPresenter extends ListPresenter<ArrayView<UpframeggBean>> {


    @Override
    public void getList(View v, int page, int size) {
    }

}
