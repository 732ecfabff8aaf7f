/*
 * List presenter typed for friend entries whose getList fetches nothing and leaves the view
 * unchanged.
 */
package com.ixvafen.callme.presenter;

import android.view.View;

import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.view.ArrayView;

public class FriendsContactsPresenter extends ListPresenter<ArrayView<FriendBean>> {
    @Override
    public void getList(View view, int rowIndex, int rowcount) {
    }

}
