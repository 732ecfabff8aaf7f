/*
 * Screen for removing people from a team. It lists FriendBean entries in a recycler view through
 * YaoQingAdapter, and its clear action collects the user ids of the selected entries and sends
 * them, with the team id, to presenter.TiChu. The team id comes from the launching intent's
 * "teamid" extra and is given to the presenter before the list is requested.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.YaoQingAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.TiRenPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

/*
* 踢人
* */
public class TiRenActivity extends RecycleViewActivity<TiRenPresenter, YaoQingAdapter,FriendBean> {
    /**
     * Team id from the intent; null if the launcher sent no "teamid" extra.
     */
    public String teamid;
    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;
    @BindView(R.id.ql_qingchu)
    TextView ql_qingchu;

    @Override
    protected String provideTitle() {
        return "踢人";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_recycleview;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected YaoQingAdapter provideAdapter() {
        return new YaoQingAdapter(getContext(),1);
    }

    @Override
    public TiRenPresenter createPresenter() {
        return new TiRenPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Shows the clear action and hides the invite action in this layout.
        ql_qingchu.setVisibility(View.VISIBLE);
        ql_yaoqing.setVisibility(View.GONE);
        teamid=getIntent().getStringExtra("teamid");
        // Set before getList so the presenter already holds the team id when the list is
        // requested.
        presenter.setTeamid(teamid);
        presenter.getList(rootView,1,20);
    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    @OnClick({R.id.ql_qingchu})
    protected void button(View view) {
        int id=view.getId();
        if(id==R.id.ql_qingchu){
            // Each selected id is prefixed with a comma, so ids 7 and 9 build ",7,9", and
            // substring(1) sends "7,9".
            StringBuilder builder=new StringBuilder();
            for (int i = 0; i < adapter.mData.size(); i++) {
                if(adapter.mData.get(i).isSelected){
                    builder.append(","+adapter.mData.get(i).userid);
                }
            }
            // A length over 1 means at least one id was appended; with nothing selected only a
            // toast is shown, and a lone comma from one empty userid counts the same way.
            if(builder.toString().length()>1){
                presenter.TiChu(builder.substring(1),teamid);
            }else {
                ToolsUtils.toast(getContext(),"请选择要踢出的成员");
            }

        }
    }
}
