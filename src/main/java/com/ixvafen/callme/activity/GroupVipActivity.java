/*
 * Lists a group's administrators and offers an add button that opens AddVipActivity for the same
 * group. The group comes from the serializable Intent extra groupBean. It is read both when the
 * adapter is built and in initAllMembersView. Its group.id goes to the adapter, is set as the
 * presenter's team id, and is passed on as teamid when adding.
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
import com.ixvafen.callme.adapter.GroupVipAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.GroupVipPresenter;

public class GroupVipActivity extends RecycleViewActivity<GroupVipPresenter, GroupVipAdapter, UserBean> {

    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;

    public GroupBean groupBean;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected GroupVipAdapter provideAdapter() {
        // The launching Intent must carry a GroupBean with a non-null group, since its id is read
        // right away for the adapter.
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupBean");
        return new GroupVipAdapter(getContext(), presenter, groupBean.group.id);
    }

    @Override
    protected String provideTitle() {
        return "群管理员";
    }

    @Override
    protected String provideButton() {
        return "添加";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public GroupVipPresenter createPresenter() {
        return new GroupVipPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupBean");
        // Makes the toolbar button, labelled 添加 by provideButton, visible so that its clicks reach
        // message.
        tv_edit.setVisibility(View.VISIBLE);
        ql_yaoqing.setVisibility(View.GONE);
        // The team id is set before the list request so the request is made for this group; the
        // list is then requested with arguments 1 and 20.
        presenter.setTeamid(groupBean.group.id);
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_edit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
            // The add screen gets the same group id under the extra key teamid.
            startActivity(new Intent(getContext(), AddVipActivity.class).putExtra("teamid", groupBean.group.id));
                break;
        }
    }
}
