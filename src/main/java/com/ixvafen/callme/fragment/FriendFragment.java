/*
 * Shows the signed-in user's friend list with a badge for pending friend requests, and opens chats
 * and contact tools from it. The base RecycleViewFragment builds the list from the layout manager,
 * adapter and presenter supplied here. Each onResume asks the presenter for page 1 with 100
 * entries and separately fetches page 1 of new-friend requests with 20 entries to set the badge. A
 * local broadcast with action android.intent.action.FRIENDSHUAXIN triggers the same list reload;
 * its receiver is registered during view setup and unregistered in onDestroy.
 */
package com.ixvafen.callme.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AddFriendActivity;
import com.ixvafen.callme.activity.GroupChatActivity;
import com.ixvafen.callme.activity.LabelActivity;
import com.ixvafen.callme.activity.NewFriendActivity;
import com.ixvafen.callme.activity.SearchFriendActivity;
import com.ixvafen.callme.adapter.FriendAdapter;
import com.ixvafen.callme.base.RecycleViewFragment;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.beans.NewFriendBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.FriendPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.WaveSideBar;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

public class FriendFragment extends RecycleViewFragment<FriendPresenter, FriendAdapter, FriendBean> {
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Alphabet index beside the list; it is taken from the layout in initAllMembersView.
     */
    private WaveSideBar sideBar;
    public View header;
    /**
     * Stays null until createLocalBroadcastManager runs, and the null check in onDestroy relies on
     * that.
     */
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected FriendAdapter provideAdapter() {
        return new FriendAdapter(getContext());
    }

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_contacts;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    /**
     * Registers the refresh receiver and hooks the side bar to the list, after the base class has
     * set up the view.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        createLocalBroadcastManager();

        sideBar =  view.findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {

            @Override
            public void onSelectIndexItem(String index) {
                //滚动到首字母对应的第一项
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).topc.equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back from the screens opened below shows fresh
        // data.
        presenter.getList(rootView, 1, 100);
        NewFriend(1,20);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // The chat title is the remark name when one is set and the friend's username from
        // other_xiang otherwise; the same id is used either way.
        RongIM.getInstance().startPrivateChat(getContext(), adapter.mData.get(position).other_xiang.id, StringUtil.isEmpty(adapter.mData.get(position).remark_name) ?
                adapter.mData.get(position).other_xiang.username : adapter.mData.get(position).remark_name);
    }

    /**
     * One handler serves five header entries, and each entry opens its own activity; ids not
     * listed in the switch do nothing.
     */
    @OnClick({R.id.tx_newfriend, R.id.tx_new, R.id.tx_qunliao, R.id.tx_biaoqian, R.id.tx_sousuo})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tx_newfriend:
                startActivity(NewFriendActivity.class);
                break;
            case R.id.tx_new:
                startActivity(AddFriendActivity.class);
                break;
            case R.id.tx_qunliao:
                startActivity(GroupChatActivity.class);
                break;
            case R.id.tx_biaoqian:
                startActivity(LabelActivity.class);
                break;
            case R.id.tx_sousuo:
                startActivity(SearchFriendActivity.class);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is only unregistered if it was created, so a fragment destroyed before its
        // view setup skips this step.
        if (mItemViewListClickReceiver!=null) {
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
    public void createLocalBroadcastManager() {
        //获取LocalBroadcastManager的实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.FRIENDSHUAXIN");

        // Matches on the action string, even though the filter admits only that action; any other
        // action falls through the switch without effect.
        mItemViewListClickReceiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                switch (action) {
                    case "android.intent.action.FRIENDSHUAXIN":
                        // A broadcast reload asks for the same 100 per page used in
                        // onResume.
                        presenter.getList(rootView, 1, 100);
                        break;
                }
            }


        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
    /**
     * Fetches one page of pending friend requests for the current user and shows how many came
     * back. The request map carries the user id, page and size, and is passed through
     * HttpUtils.getMap before the service call.
     */
    public void NewFriend(int page,int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserUtil.getUser().id);
        map.put("page", page);
        map.put("size", size);
        new SubscriberRes<ArrayList<NewFriendBean>>(Net.getService().NewFriend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<NewFriendBean> response) {
                // The badge counts only the returned page. With the page 1 and size 20 used in
                // onResume, three requests show "3", and an empty list hides the badge entirely.
                if (response.size() == 0) {
                    tv_count.setVisibility(View.GONE);
                }else {
                   TextUtil.setText(tv_count,response.size()+"");
                    tv_count.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
