/*
 * Lists the current user's labels and opens the member list of a tapped label. Unlike the
 * presenter-driven screens, the list is fetched by Label() itself with a direct SubscriberRes
 * request. Label() runs on every resume, so the list is asked for again after returning from
 * NewBuildbiaoqianActivity, which ll_xinjian opens.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.LabelAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.LabelBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.LabelPresenter;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelActivity extends SwipeRefreshActivity<LabelPresenter, LabelAdapter, LabelBean> {

    @Override
    protected String provideTitle() {
        return "标签";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_labellist;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LabelAdapter provideAdapter() {
        return new LabelAdapter(getContext());
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Label();
    }

    @BindView(R.id.ll_xinjian)
    LinearLayout ll_xinjian;

    @OnClick({R.id.ll_xinjian})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_xinjian:
                startActivity(NewBuildbiaoqianActivity.class);
                break;
        }
    }

    public void Label() {
        HashMap map = new HashMap();
        // UserUtil.getUser() must return a user here, since its id is read directly and sent as
        // the userid parameter.
        map.put("userid", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<LabelBean>>(Net.getService().Label(HttpUtils.getMap(map))) {

            @Override
            public void completeDialog() {

            }

            // Each response goes to the adapter's addDatas with 1 as its second argument; how it
            // merges with rows already shown is decided in the adapter.
            @Override
            public void onSuccess(ArrayList<LabelBean> listBeans) {
                ((LabelAdapter) LabelActivity.this.adapter).addDatas(listBeans, 1);
            }
        };
    }

    @Override
    public void onItemClick(View v, int position) {//标签用户列表
        // Passes the tapped label's id as "bqid" and its title as "name" to
        // MybiaoqianyonghuActivity.
        startActivity(new Intent(getContext(), MybiaoqianyonghuActivity.class).putExtra("bqid", ((LabelAdapter) adapter).mData.get(position).id).putExtra("name", ((LabelAdapter) adapter).mData.get(position).title));

    }
}
