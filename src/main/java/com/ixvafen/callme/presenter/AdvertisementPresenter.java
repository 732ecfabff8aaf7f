/*
 * Declares a list presenter for AdvertisementBean items whose getList loads nothing, so the view
 * gets no data from it.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.AdvertisementBean;
import com.ixvafen.callme.view.ArrayView;

public class AdvertisementPresenter extends ListPresenter<ArrayView<AdvertisementBean>> {
    @Override
    public void getList(View rootView, int page, int size) {

    }
}
