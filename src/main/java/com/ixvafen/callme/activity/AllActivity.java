/*
 * Shows the members of one team in a five-column grid and opens a chat or a profile when a member
 * is tapped. The launching Intent supplies the title, a team id, a name, the IsManger flag and the
 * IsOpenAddFriendFromTeam flag. initAllMembersView reads these values, gives the team id to
 * AllPresenter and requests the list, which the base RecycleViewActivity shows through
 * GroupUserAdapter. onItemClick reads the tapped member from adapter.mData, so it depends on the
 * adapter already holding the loaded rows. SearchFriendById asks the server about one user and
 * picks the self, friend or non-friend profile screen from the reply.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GroupUserAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.AllPresenter;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class AllActivity extends RecycleViewActivity<AllPresenter, GroupUserAdapter, GroupMemberBean> {
    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;
    /**
     * Read from the launching Intent. A non-manager can start a private chat only when this equals
     * "0".
     */
    public String IsOpenAddFriendFromTeam;
    public String name;
    /**
     * Defaults to 0 when the Intent lacks the extra. Any nonzero value lets the user start a
     * private chat with every member except themselves.
     */
    public int IsManger;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Five members per row.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    protected GroupUserAdapter provideAdapter() {
        return new GroupUserAdapter(getContext());
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideTitle() {
        // The title comes from the caller's "title" extra.
        return getIntent().getStringExtra("title");
    }

    @Override
    public AllPresenter createPresenter() {
        return new AllPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The shared layout contains ql_yaoqing, and this screen hides it.
        ql_yaoqing.setVisibility(View.GONE);
        IsOpenAddFriendFromTeam = getIntent().getStringExtra("IsOpenAddFriendFromTeam");
        String teamid = getIntent().getStringExtra("teamid");
        name = getIntent().getStringExtra("name");
        IsManger = getIntent().getIntExtra("IsManger",0);
        // The team id is handed to the presenter before the list is requested, with the arguments
        // 1 and 20.
        presenter.setTeamid(teamid);
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping your own entry opens SelfInfoActivity with your id as "fid". Tapping any other
        // member opens a RongIM private chat, subject to the checks below.
        if(adapter.mData.get(position).userid.equals(UserUtil.getUser().id)){
            startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid",UserUtil.getUser().id));
        }else {
            //有聊天权限的可以聊天
            if(IsManger != 0){
                // Managers (any nonzero IsManger) can always chat.
                RongIM.getInstance().startPrivateChat(getContext(), adapter.mData.get(position).userid,
                        adapter.mData.get(position).username);
            }else{
                //权限为否则判断群是否开启了允许私聊的权限
                if(IsOpenAddFriendFromTeam.equals("0")){
                    // A non-manager only reaches the chat when the team flag is "0". For any other
                    // value the tap does nothing.
                    RongIM.getInstance().startPrivateChat(getContext(), adapter.mData.get(position).userid,
                            adapter.mData.get(position).username);
                }
            }
        }
    }
    /**
     * Sends the current user's id as "userid" and friendid as "belong_id" through
     * HttpUtils.getMap. On success it opens one of three screens; name is passed on as "from" only
     * in the non-friend case.
     */
    public void SearchFriendById(String friendid,String name){
        HashMap<String,Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The user's own id always leads to SelfInfoActivity, whatever the reply contains.
                if(friendid.equals(UserUtil.getUser().id)){
                    startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid",UserUtil.getUser().id));
                }else {
                    // Friends open OtherInfoActivity keyed by "userId". Non-friends open
                    // OtherActivity, which receives the whole UserBean.
                    if (userBean.IsFriend) {
                        startActivity(new Intent(getContext(), OtherInfoActivity.class).putExtra("userId", userBean.id));
                    } else {
                        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", userBean.id).putExtra("userBean", userBean).putExtra("from",name));
                    }
                }
            }

            // Left empty, so nothing extra runs here when the request completes.
            @Override
            public void completeDialog() {

            }
        };
    }
}
