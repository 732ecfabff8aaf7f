/*
 * List screen for choosing group members to make managers of the group whose id arrives in the
 * "teamid" intent extra. Setup hides the invite view, shows the toolbar's edit button, gives the
 * team id to the presenter and asks for page 1 with 20 entries. Tapping the edit button joins the
 * ids of selected rows into a comma-separated string and passes it to the presenter with the team
 * id. With nothing selected, a toast is shown instead.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AddViPAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.presenter.AddVipPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

public class AddVipActivity extends RecycleViewActivity<AddVipPresenter, AddViPAdapter, GroupMemberBean> {

    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;
    /**
     * Null if the intent has no "teamid" extra; it is then passed on unchanged.
     */
    public String teamid;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AddViPAdapter provideAdapter() {
        return new AddViPAdapter(getContext());
    }

    @Override
    public AddVipPresenter createPresenter() {
        return new AddVipPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ql_yaoqing.setVisibility(View.GONE);
        tv_edit.setVisibility(View.VISIBLE);
        teamid=getIntent().getStringExtra("teamid");
        // The presenter receives the team id before the first list request is made.
        presenter.setTeamid(teamid);
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected String provideTitle() {
        return "设置管理员";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @OnClick(R.id.tv_edit)
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Builds ",id1,id2…" with a leading comma before each id, so the first comma can
                // be cut off afterwards.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).isSelected) {
                        // For example, selected rows with ids 5 and 9 give ",5,9", and
                        // substring(1) turns that into "5,9".
                        sb.append("," + adapter.mData.get(i).ids);
                    }
                }
                // Holds only when at least one character follows the leading comma; an empty
                // builder means no row was selected.
                if (sb.length() > 1) {
                    String idList = sb.substring(1).toString();
                    presenter.SetManager(teamid,idList);
                } else {
                    ToolsUtils.toast(getContext(), "至少选一个群成员");
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }
}
