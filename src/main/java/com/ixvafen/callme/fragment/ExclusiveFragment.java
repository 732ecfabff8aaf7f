/*
 * A refreshable list of ExclusiveBean rows titled 专属好友. Once its views are set up it asks
 * ExclusivePresenter for data, and a tap opens one of two activities depending on the row's
 * is_friends value.
 */
package com.ixvafen.callme.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.MyFriendsActivity;
import com.ixvafen.callme.activity.OtherSettingActivity;
import com.ixvafen.callme.adapter.ExclusiveAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.ExclusiveBean;
import com.ixvafen.callme.presenter.ExclusivePresenter;

/**
 * 专属好友
 */
public class ExclusiveFragment extends SwipeRefreshFragment<ExclusivePresenter, ExclusiveAdapter, ExclusiveBean> {

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ExclusiveAdapter provideAdapter() {
        return new ExclusiveAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // An is_friends value of exactly "1" opens OtherSettingActivity with the row id as userId.
        // Any other value, such as "0", opens MyFriendsActivity with the id as friendId plus the
        // row's username.
        if(adapter.mData.get(position).is_friends.equals("1")){
            startActivity(new Intent(getContext(), OtherSettingActivity.class).putExtra("userId",adapter.mData.get(position).id));
        }else {
            startActivity(new Intent(getContext(), MyFriendsActivity.class).putExtra("friendId", adapter.mData.get(position).id).putExtra("username",adapter.mData.get(position).username));
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // This runs after super.initAllMembersView so the base setup comes first, and it passes
        // rootView and the literals 1 and 20 to the presenter.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected String provideTitle() {
        return "专属好友";
    }

    @Override
    public ExclusivePresenter createPresenter() {
        return new ExclusivePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

}
