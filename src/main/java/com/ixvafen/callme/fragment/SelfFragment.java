/*
 * Shows the signed-in user's header and a column of menu rows, each opening one screen. The header
 * is filled at once from the user stored in UserUtil. SelfPresenter.getSelfInfo is then called
 * again whenever the page resumes or is un-hidden. model repaints the name, ID, masked phone,
 * avatar and the service row from whichever UserBean it receives. serviceRow is the only row whose
 * visibility depends on the user.
 */
package com.ixvafen.callme.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AdvertisementActivity;
import com.ixvafen.callme.activity.AnquanzhongxinActivity;
import com.ixvafen.callme.activity.ChangeInfoActivity;
import com.ixvafen.callme.activity.ChengjiuActivity;
import com.ixvafen.callme.activity.CollectActivity;
import com.ixvafen.callme.activity.FanKuiActivity;
import com.ixvafen.callme.activity.FriendsActivity;
import com.ixvafen.callme.activity.HezuoActivity;
import com.ixvafen.callme.activity.KeFuActivity;
import com.ixvafen.callme.activity.MyOrderActivity;
import com.ixvafen.callme.activity.OpintionActivity;
import com.ixvafen.callme.activity.QianBaoActivity;
import com.ixvafen.callme.activity.SelfInfoActivity;
import com.ixvafen.callme.activity.SettingActivity;
import com.ixvafen.callme.activity.TravelActivity;
import com.ixvafen.callme.activity.VipActivity;
import com.ixvafen.callme.activity.WiseMantwoActivity;
import com.ixvafen.callme.activity.ZhucexiazeiActivity;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.SelfPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

/**
 * “我的”页：头部是登录的用户（每次显示时由 SelfPresenter 刷新，点它打开个人资料），下面一行一个入口，
 * 打开只有这里才打开的界面。
 */
public class SelfFragment extends ToolBarFragment<SelfPresenter> implements EntityView<UserBean> {

    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_id;
    private TextView tv_tel;
    private LinearLayout ll_rows;
    /** 我的服务 (edit my service listing): only a certified provider has a listing to edit. */
    private TextView serviceRow;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_self;
    }

    @Override
    protected String provideTitle() {
        return "我的";
    }

    @Override
    public SelfPresenter createPresenter() {
        return new SelfPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The inherited title bar's edit text and icon are not used on this page.
        tv_edit.setVisibility(View.GONE);
        iv_col.setVisibility(View.GONE);
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        tv_id = view.findViewById(R.id.tv_id);
        tv_tel = view.findViewById(R.id.tv_tel);
        ll_rows = view.findViewById(R.id.ll_rows);
        view.findViewById(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen gets the current user's id as fid. It is read at click time,
                // so it follows the stored user.
                startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid", UserUtil.getUser().id));
            }
        });
        // Rows appear top to bottom in the order of these calls, so inserting a call here inserts
        // a row at that place.
        addRow("钱包", QianBaoActivity.class);
        addRow("我的会员", VipActivity.class);
        addRow("我的订单", MyOrderActivity.class);
        addRow("我的成就", ChengjiuActivity.class);
        addRow("我的好友", FriendsActivity.class);
        addRow("我的收藏", CollectActivity.class);
        addRow("广告助手", AdvertisementActivity.class);
        addRow("认证", WiseMantwoActivity.class);
        // serviceRow must be set before the model call below, which sets its visibility and would
        // fail on a null field.
        serviceRow = addRow("我的服务", ChangeInfoActivity.class);
        addRow("我要合作", HezuoActivity.class);
        addRow("客服", KeFuActivity.class);
        addRow("意见反馈", OpintionActivity.class);
        addRow("问题反馈", FanKuiActivity.class);
        addRow("安全中心", AnquanzhongxinActivity.class);
        addRow("注册下载", ZhucexiazeiActivity.class);
        addRow("关于我们", TravelActivity.class);
        addRow("设置", SettingActivity.class);
        // Paints the header from the stored user right away, before the refresh started in
        // onResume returns.
        model(UserUtil.getUser());
    }

    /**
     * One row that opens screen.
     */
    private TextView addRow(String title, final Class<?> screen) {
        // The row is inflated without attaching, so it takes its layout params from ll_rows, and
        // is then added explicitly below. The layout's root must be a TextView or the cast fails.
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.ui_item_self_row, ll_rows, false);
        row.setText(title);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), screen));
            }
        });
        ll_rows.addView(row);
        return row;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header each time the page resumes, such as on return from any screen a row
        // opened.
        presenter.getSelfInfo(rootView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing a hidden fragment does not call onResume, so switching back to this page
            // refreshes here instead.
            presenter.getSelfInfo(rootView);
        }
    }

    @Override
    public void model(UserBean user) {
        // Every UserBean, stored or freshly fetched, passes through here. StringUtil.toString
        // supplies 未设置昵称 as the fallback name.
        TextUtil.setText(tv_name, StringUtil.toString(user.username, "未设置昵称"));
        TextUtil.setText(tv_id, "ID：" + StringUtil.toString(user.id));
        TextUtil.setText(tv_tel, StringUtil.getProtectedMobile(user.mobile));
        TextUtil.getImagePath(getContext(), user.avatar, iv_head, 1);
        // The row is shown only when service_xiang is non-null, so an empty but present value
        // still shows it.
        serviceRow.setVisibility(user.service_xiang == null ? View.GONE : View.VISIBLE);
    }
}
