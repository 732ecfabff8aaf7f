/*
 * Shows a cooperation screen. Once the views are set up it asks the presenter for contact details,
 * and model writes them into six labelled TextViews. Five tappable rows either finish the screen
 * or open one of four other activities.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.HezuoPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

public class HezuoActivity extends ToolBarActivity<HezuoPresenter> implements EntityView<UserBean> {
    @BindView(R.id.iv_tel)
    TextView iv_tel;
    @BindView(R.id.iv_id)
    TextView iv_id;
    @BindView(R.id.iv_youxiang)
    TextView iv_youxiang;
    @BindView(R.id.iv_meiti)
    TextView iv_meiti;
    @BindView(R.id.iv_guanggao)
    TextView iv_guanggao;
    @BindView(R.id.tv_zhaoshang)
    TextView tv_zhaoshang;


    @Override
    protected String provideTitle() {
        return "我要合作";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_woyaohezuo;
    }

    @Override
    public HezuoPresenter createPresenter() {
        return new HezuoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The request is made here, after the base setup has bound the views, so the fields model
        // writes to are already set when data arrives.
        presenter.WantCooperate();
    }

    @OnClick({R.id.hz_svip, R.id.hz_daren, R.id.hz_qiye, R.id.hz_chengshi, R.id.hz_fanhui})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.hz_fanhui:
                finishActivity();
                break;
            case R.id.hz_svip:
                startActivity(SvipActivity.class);
                break;
            case R.id.hz_daren:
                startActivity(WiseManoneActivity.class);
                break;
            case R.id.hz_qiye:
                startActivity(BusinessesActivity.class);
                break;
            case R.id.hz_chengshi:
                startActivity(CityActivity.class);
                break;
        }
    }

    @Override
    public void model(UserBean model) {
        // The same tel field fills both the recruitment line and the customer-service line. Any
        // null reference field is concatenated as the text null, and a null model throws.
        TextUtil.setText(tv_zhaoshang, "招商电话：" + model.tel);
        TextUtil.setText(iv_tel, "客服电话：" + model.tel);
        TextUtil.setText(iv_id, "call我ID号：" + model.id);
        TextUtil.setText(iv_youxiang, "邮箱：" + model.email);
        TextUtil.setText(iv_meiti, "媒体合作：" + model.mei_email);
        TextUtil.setText(iv_guanggao, "广告合作：" + model.advert_email);
    }
}
