/*
 * Lets the user tick friends in a list loaded by LabelChoiceUserPresenter, then submits the ticked
 * friends' ids together with the userid extra from the starting Intent through
 * presenter.ChoiceUser. The running instance is published in the public static mActivity.
 * onDestroy clears that slot and any broadcast receiver that was assigned.
 */
package com.ixvafen.callme.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.LabelChoiceUserAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.LabelChoiceUserPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

public class LabelChoiceUserActivity extends RecycleViewActivity<LabelChoiceUserPresenter, LabelChoiceUserAdapter, FriendBean> {

    public String userid;
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;

    @Override
    protected String provideTitle() {
        return "选择用户";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qunlist;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(LabelChoiceUserActivity.this);
    }

    @Override
    protected LabelChoiceUserAdapter provideAdapter() {
        return new LabelChoiceUserAdapter(getContext(),0);
    }

    @Override
    public LabelChoiceUserPresenter createPresenter() {
        return new LabelChoiceUserPresenter();
    }

    /**
     * Holds the latest instance that ran initAllMembersView; onDestroy clears it only if no newer
     * instance has replaced it.
     */
    public static Activity mActivity;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity=this;
        // Null if the starting Intent has no userid extra; the value is passed unchanged to
        // ChoiceUser.
        userid = getIntent().getStringExtra("userid");
        presenter.getList(rootView, 1, 100);
    }

    @OnClick({R.id.tv_edit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                StringBuilder stringBuilder = new StringBuilder();
                // Collects the ids of rows whose isSelected flag is set, each prefixed by a comma;
                // for selected ids 5 and 9 the builder holds ",5,9".
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelected) {
                        stringBuilder.append("," + adapter.mData.get(i).other_xiang.id);
                    }
                }
                // A length over 1 means at least one non-empty id; substring(1) drops the leading
                // comma, so ",5,9" is sent as "5,9". With nothing selected the builder is empty
                // and only a toast is shown.
                if (stringBuilder.length() > 1) {
                    presenter.ChoiceUser(stringBuilder.substring(1).toString(), userid);

                } else {
                    ToolsUtils.toast(getContext(), "至少选一个好友");
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps a destroyed older instance from clearing a newer one that has already
        // taken the slot.
        if (mActivity == this) {
            mActivity = null;
        }

        // Only unregisters when a receiver was assigned, and broadcastManager must then be set as
        // well.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Row taps do nothing here; the selection is read from each row's isSelected when tv_edit is
     * pressed.
     */
    @Override
    public void onItemClick(View v, int position) {

    }
}
