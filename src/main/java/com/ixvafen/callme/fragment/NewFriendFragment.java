/*
 * Shows the new-friend list in a RecyclerView with a vertical linear layout, under a header with a
 * contacts entry. The contacts entry opens the phone-contacts screen once the contacts, SMS and
 * phone-state permissions are granted. The first load asks the presenter for page 1 with 10 items.
 * Each time the fragment becomes visible with a presenter present, it asks for page 1 with 100
 * items. The adapter receives the presenter as well as the header.
 */
package com.ixvafen.callme.fragment;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.FriendsContactsActivity;
import com.ixvafen.callme.adapter.NewAdapter;
import com.ixvafen.callme.base.RecycleViewFragment;
import com.ixvafen.callme.beans.NewBean;
import com.ixvafen.callme.presenter.NewPresenter;

public class NewFriendFragment extends RecycleViewFragment<NewPresenter, NewAdapter, NewBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_recycleview;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.getList(rootView, 1, 10);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before the presenter exists, for example when a pager sets
        // hints before the view is created. The null check skips loading in that case and leaves
        // the load to initAllMembersView.
        if (isVisibleToUser && presenter != null) {
            presenter.getList(rootView, 1, 100);
        }
    }

    @Override
    protected NewAdapter provideAdapter() {

        View header_view= View.inflate(getContext(),R.layout.ui_header_new,null);
        LinearLayout ll_tongxunlu = (LinearLayout)header_view.findViewById(R.id.ll_tongxunlu);
        ll_tongxunlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions are requested together. The contacts screen opens only
                // from onGrant, and a refusal does nothing.
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.READ_CONTACTS,
                                Manifest.permission.SEND_SMS,
                                Manifest.permission.READ_PHONE_STATE
                                )
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                startActivity(FriendsContactsActivity.class);
                            }

                            @Override
                            public void onDenied(String permission, boolean retry) {
                            }
                        })
                        .build()
                        .request();
            }
        });
        return new NewAdapter(getContext(),header_view,presenter);
    }

    @Override
    public NewPresenter createPresenter() {
        return new NewPresenter();
    }

    @Override
    public void onItemClick(View view, int postion) {

    }
}
