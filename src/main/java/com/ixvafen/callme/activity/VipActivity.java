/*
 * Shows the signed-in user's membership page. Each onResume asks VipPresenter for the user's info,
 * and model, the EntityView callback, writes the result into the bound views and stores is_svip in
 * isSvip. The click handler message sends the page's buttons to other screens. Its SVIP branch
 * reads isSvip, so that button follows the last model call; until a model call arrives, isSvip
 * keeps its default of 0.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xuexiang.xui.widget.textview.MarqueeTextView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.VipPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends ToolBarActivity<VipPresenter> implements EntityView<UserBean> {

    @BindView(R.id.vip_fapiao)
    LinearLayout vip_fapiao;
    @BindView(R.id.vip_zengpin)
    LinearLayout vip_zengpin;
    @BindView(R.id.vip_xufei)
    TextView vip_xufei;
    @BindView(R.id.vip_tequan)
    TextView vip_tequan;
    @BindView(R.id.iv_time)
    TextView iv_time;
    @BindView(R.id.iv_daoqi)
    TextView iv_daoqi;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_lipin)
    TextView iv_lipin;
    @BindView(R.id.tv_svip)
    TextView tv_svip;
    @BindView(R.id.tv_svipxian)
    View tv_svipxian;
    @BindView(R.id.ll_marquee)
    LinearLayout ll_marquee;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tv_marquee;
    public UserBean userBean;
    /**
     * Copied from is_svip in model. message opens SvipActivity only while this is 0, so a tap by
     * an SVIP user does nothing.
     */
    public int isSvip;

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking here rather than in initAllMembersView reloads the info each time the screen
        // comes back, for example after OpenVipActivity, so the end date, button text and gift
        // count show any change made there.
        presenter.getSelfInfo();
    }

    @OnClick({R.id.vip_zengpin, R.id.vip_fapiao, R.id.vip_xufei, R.id.vip_tequan, R.id.vip_tequano, R.id.vip_svip,R.id.vip_fanhui})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.vip_fapiao://礼品记录
                startActivity(GiftReceiveActivity.class);
                break;
            case R.id.vip_zengpin://赠品领取
                startActivity(GiftActivity.class);
                break;
            case R.id.vip_xufei://立即续费
                startActivity(OpenVipActivity.class);
                break;
            case R.id.vip_tequan://VIP特权
            // Both privilege views fall through to the same screen.
            case R.id.vip_tequano:
                startActivity(VipPrivilegeActivity.class);
                break;
            case R.id.vip_svip://开通SVIP会员
                if(isSvip==0){
                    startActivity(SvipActivity.class);
                }
                break;
            case R.id.vip_fanhui:
                finishActivity();
                break;
        }
    }

    @Override
    public void model(UserBean model) {
        isSvip = model.is_svip;
        // With no end time, the date line gets the not-opened text and the expiry view is hidden;
        // otherwise the end time string is shown as given.
        if (StringUtil.isEmpty(model.endtime)) {
            TextUtil.setText(iv_time, "未开通会员");
            iv_daoqi.setVisibility(View.GONE);
        } else {
            TextUtil.setText(iv_time, model.endtime);
        }

        // An is_vip of 0 labels the button as open now and any other value as renew; both lead to
        // OpenVipActivity.
        if (model.is_vip == 0) {
            TextUtil.setText(vip_xufei, "立即开通");
        } else {
            TextUtil.setText(vip_xufei, "立即续费");
        }

        List<String> list = new ArrayList<>();
        // Builds one marquee line for each vip_list entry and masks the name down to its first and
        // last characters. For example, username Zhang with month 3 gives Z***g followed by the
        // opened text and product text, with 3 in both places. A one-character name repeats that
        // character, giving A***A.
        for (int i=0;i<model.vip_list.size();i++){
            String username = model.vip_list.get(i).username;
            String newstring = username.substring(0, 1)+ "***" + username.substring(username.length() - 1);
            list.add(newstring +"开通"+ model.vip_list.get(i).month+"个月会员,可继续领取"+model.vip_list.get(i).month+"个产品");
        }
        // The whole list is handed to the marquee in one call.
        tv_marquee.startSimpleRoll(list);

        TextUtil.setText(iv_lipin, "剩余" + model.zeng_num + "个礼品待领取");

        TextUtil.setText(tv_id, model.id);
        TextUtil.setText(tv_name, model.username);
        TextUtil.getImagePath(getContext(), model.avatar, iv_head, 1);

        // Only is_svip 1 shows the plain SVIP label and hides tv_svipxian; any other value keeps
        // the application text.
        if (model.is_svip == 1) {
            TextUtil.setText(tv_svip, "SVIP");
            tv_svipxian.setVisibility(View.GONE);
        } else {
            TextUtil.setText(tv_svip, "SVIP会员申请");
        }
    }

    @Override
    protected String provideTitle() {
        return "我的会员";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_vip;
    }
}
