/*
 * Shows the friend list so the user can pick one contact, then returns the pick to the caller. On
 * setup it labels the confirm button and asks the presenter to load the list with arguments 1 and
 * 100. Confirm looks for a selected row in the adapter data. If one is found, it sets result code
 * 22 with the friend's id, avatar and username as extras and finishes; otherwise it shows a toast.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.SelectAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.SelectPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

/**
 * 选择联系人
 */

public class SelectActivity extends RecycleViewActivity<SelectPresenter, SelectAdapter, FriendBean> {
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @Override
    protected String provideTitle() {
        return "选择联系人";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_create_group;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SelectAdapter provideAdapter() {
        return new SelectAdapter(getContext());
    }

    @Override
    public SelectPresenter createPresenter() {
        return new SelectPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        TextUtil.setText(tv_sure, "确定");
        presenter.getList(rootView, 1, 100);
    }

    @OnClick(R.id.tv_sure)
    protected void message(View v) {
        if (v.getId() == R.id.tv_sure) {
            // -1 means nothing is selected. The loop keeps the last selected index, so if rows 2
            // and 5 are both selected, row 5 is returned.
            int is = -1;
            for (int i = 0; i < adapter.mData.size(); i++) {
                if (adapter.mData.get(i).isSelected) {
                    is = i;
                }
            }
            if (is != -1) {
                // memberId and loginName both carry other_xiang.id turned into a string, so an id
                // of 7 becomes "7".
                setResult(22, new Intent()
                        .putExtra("memberId", "" + adapter.mData.get(is).other_xiang.id)
                        .putExtra("loginName", "" + adapter.mData.get(is).other_xiang.id)
                        .putExtra("imageHead", adapter.mData.get(is).other_xiang.avatar)
                        .putExtra("nickName", adapter.mData.get(is).other_xiang.username)
                );
                finish();
            } else ToolsUtils.toast(getContext(), "请选择一个好友");
        }
    }

    /**
     * Row taps do nothing here; confirm reads the selection from each row's isSelected flag.
     */
    @Override
    public void onItemClick(View view, int pos) {

    }
}
