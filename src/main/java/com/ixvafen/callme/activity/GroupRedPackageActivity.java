/*
 * Shows the details of a red packet: a header with the sender's name, avatar and a claimed-count
 * summary above a list of claim entries. initAllMembersView inflates the header layout and hands
 * it to GroupRedPackageAdapter for the RecyclerView. It then reads cashId and state from the
 * launching Intent and asks the presenter for the details of that cashId. The presenter's result
 * arrives in model, which fills the header and passes bean.list to the adapter.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GroupRedPackageAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.HongBaoBean;
import com.ixvafen.callme.presenter.GroupRedPackagePresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

import java.text.DecimalFormat;

/**
 * 红包详情
 */

public class GroupRedPackageActivity extends ToolBarActivity<GroupRedPackagePresenter> implements EntityView<HongBaoBean> {

    /**
     * Both values come from the launching Intent extras of the same names. state chooses the
     * summary format in model and must be present.
     */
    public String cashId,state;

    public RecyclerView recycle_view;

    public GroupRedPackageAdapter groupRedPackageAdapter;

    DecimalFormat df = new DecimalFormat("0.00");//格式化小数

    public ImageView iv_head;

    public LinearLayout ll_shou_money;

    public String intro;

    public TextView tv_name,tv_money, tv_beizhu,tv_shou_money,tv_text,tv_tixing;

    @BindView(R.id.ql_yaoqing)
    TextView ql_yaoqing;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ql_yaoqing.setVisibility(View.GONE);
        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);
        // Header widgets are looked up on this inflated view, not the activity, because they live
        // in ui_head_group_red_package rather than the content layout.
        View view = View.inflate(getContext(), R.layout.ui_head_group_red_package, null);
        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_beizhu = (TextView) view.findViewById(R.id.tv_beizhu);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_shou_money = (TextView) view.findViewById(R.id.tv_shou_money);
        ll_shou_money = (LinearLayout) view.findViewById(R.id.ll_shou_money);
        tv_text= (TextView) view.findViewById(R.id.tv_text);
        tv_tixing= (TextView) view.findViewById(R.id.tv_tixing);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);
        // The header view goes to the adapter together with the context, so the adapter, not the
        // activity layout, decides where the header appears.
        groupRedPackageAdapter = new GroupRedPackageAdapter(getContext(), view);
        recycle_view.setAdapter(groupRedPackageAdapter);

        cashId = getIntent().getStringExtra("cashId");
        state = getIntent().getStringExtra("state");
        // The detail request is sent only after the adapter exists, because model writes the
        // returned entries into it.
        presenter.GRedPackageDetail(cashId);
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
        return "红包详情";
    }

    @Override
    public GroupRedPackagePresenter createPresenter() {
        return new GroupRedPackagePresenter();
    }

    @OnClick({R.id.tv_edit})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                break;
        }
    }


    @Override
    public void model(HongBaoBean bean) {
        TextUtil.setText(tv_name, bean.userinfo.username);
        // For state GROUP the summary also shows the claimed amount before the total. For example,
        // counts 3 of 5 with 1.20 of 5.00 give 已领取:3/5个，共1.20/5.00元. Any other state leaves out
        // the claimed amount and gives 已领取:3/5个，共5.00元.
        if (state.equals("GROUP")){
            TextUtil.setText(tv_money, "已领取:"+bean.count.qing_count+"/"+bean.count.zong+"个，共"+bean.count.qing_price+"/" + bean.count.total_money + "元");
        }else {
            TextUtil.setText(tv_money, "已领取:"+bean.count.qing_count+"/"+bean.count.zong+"个，共" + bean.count.total_money + "元");
        }
        TextUtil.getImagePath(this, bean.userinfo.avatar, iv_head, 6);
        groupRedPackageAdapter.addDatas(bean.list, 0);
    }
}
