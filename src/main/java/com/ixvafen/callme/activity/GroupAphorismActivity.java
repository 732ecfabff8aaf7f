/*
 * Loads a list for one group, identified by the "groupId" intent extra, and offers two buttons
 * that change the group's talk setting. The id goes to the presenter and drives a first request
 * for page 1 with 20 entries through the network service. The results are appended to a
 * swipe-refresh list whose adapter is also given the presenter.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GroupAphorismAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.GroupAphorismBean;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.GroupAphorismPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GroupAphorismActivity extends SwipeRefreshActivity<GroupAphorismPresenter, GroupAphorismAdapter, GroupAphorismBean> {
    public GroupBean groupBean;
    public String groupId;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected GroupAphorismAdapter provideAdapter() {
        // The adapter is constructed with the presenter as well as the context.
        return new GroupAphorismAdapter(getContext(), presenter);
    }

    @Override
    public GroupAphorismPresenter createPresenter() {
        return new GroupAphorismPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        groupId = getIntent().getStringExtra("groupId");
        // The id is handed to the presenter before the first page is requested.
        presenter.setFriendid(groupId);
        Qunlist(groupId, 1, 20);
    }

    /**
     * Item taps are ignored on this screen.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick({R.id.dz_jinyan, R.id.dz_jiejin})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.dz_jinyan:
                // SetTeamStopTalk gets 1 from dz_jinyan and 0 from dz_jiejin, with the same group
                // id each time.
                presenter.SetTeamStopTalk(groupId, 1);
                break;
            case R.id.dz_jiejin:
                presenter.SetTeamStopTalk(groupId, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Sends group_id, page and size as a map prepared by HttpUtils.getMap to the service's Qunlist
     * call. On success the returned list goes to adapter.addDatas with a second argument of 1, and
     * completeDialog does nothing.
     */
    public void Qunlist(String id, int page, int size) {
        Map<String, Object> _Map = new HashMap<>();
        _Map.put("group_id", id);
        _Map.put("page", page);
        _Map.put("size", size);
        new SubscriberRes<ArrayList<GroupAphorismBean>>(Net.getService().Qunlist(HttpUtils.getMap(_Map))) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<GroupAphorismBean> ziSendBean) {
                adapter.addDatas(ziSendBean, 1);
            }
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_groupaphorism;
    }

    @Override
    protected String provideTitle() {
        return "群禁言";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
