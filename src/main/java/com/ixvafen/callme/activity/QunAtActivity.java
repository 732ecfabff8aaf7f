/*
 * Shows a group's members in a list and returns the one tapped to the caller. initAllMembersView
 * passes the teamid extra to the presenter and requests the list. onItemClick turns the chosen row
 * into a UserInfo result and finishes the activity. Row 0 always stands for all members rather
 * than a loaded member.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.QunAtAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.presenter.QunAtPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

public class QunAtActivity extends RecycleViewActivity<QunAtPresenter, QunAtAdapter, GroupMemberBean> {
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        String teamid = getIntent().getStringExtra("teamid");
        presenter.setTeamid(teamid);
        // The team id is handed to the presenter before this request, which is made with the
        // arguments 1 and 20.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public QunAtPresenter createPresenter() {
        return new QunAtPresenter();
    }

    @Override
    protected QunAtAdapter provideAdapter() {
        return new QunAtAdapter(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected String provideTitle() {
        return "群成员";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void onItemClick(View v, int position) {
        UserInfo userInfo;
        // Position 0 never reads adapter data; it builds a UserInfo with an empty id and the fixed
        // all-members label.
        if (position == 0) {
            MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
            Uri imageUrl = Uri.parse("");
            userInfo = new UserInfo("", "全体成员", imageUrl);
        } else {
            String id = adapter.mData.get(position).userid;
            // Falls back to the user id as the display name when username is empty.
            String username = StringUtil.isEmpty(adapter.mData.get(position).username) ? id : adapter.mData.get(position).username;
            Uri imageUrl = Uri.parse(TextUtil.getImagePaths(adapter.mData.get(position).avatar));
            userInfo = new UserInfo(id, username, imageUrl);
        }
        Intent intent = new Intent().putExtra("userInfo", userInfo);
        // The caller gets the UserInfo under the key userInfo with result code 666, so it must
        // check for that code rather than RESULT_OK.
        setResult(666, intent);
        finish();
    }
}
