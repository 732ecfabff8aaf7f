/*
 * Shows the wallet balance and opens the wallet's sub-screens. Taps reach those screens two ways:
 * the view binding calls onViewClicked for recharge, withdraw, transfer records and pay password,
 * while initAllMembersView wires the toolbar button and the red-packet and dividend rows itself.
 * The balance is requested again in every onResume and comes back through model.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.QianBaoBean;
import com.ixvafen.callme.presenter.QianBaoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

/**
 * 钱包：余额（每次回到本页都重新读取），以及充值、提现、转账记录、红包记录、奖励记录、支付密码的入口；
 * 右上角“明细”打开余额明细。The four rows of QianBaoActivity_ViewBinding call onViewClicked.
 */
public class QianBaoActivity extends ToolBarActivity<QianBaoPresenter> implements EntityView<QianBaoBean> {

    TextView tvYue;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qianbao;
    }

    @Override
    protected String provideTitle() {
        return "钱包";
    }

    @Override
    protected String provideButton() {
        return "明细";
    }

    @Override
    public QianBaoPresenter createPresenter() {
        return new QianBaoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ZhuanZhangJiLuActivity.class);
            }
        });
        // the record rows the binding does not cover
        findViewById(R.id.ll_hongbao_jilu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Red-packet records and transfer records (ll_zhuanzhang below) open the same
                // HongBaoActivity, told apart by type 2 or 1 and by title.
                startActivity(new Intent(getContext(), HongBaoActivity.class).putExtra("type", 2).putExtra("title", "红包记录"));
            }
        });
        findViewById(R.id.ll_fenhong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DividendRecordActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the balance changes in the screens opened from here
        presenter.getSelfInfo();
    }

    /**
     * The rows bound by QianBaoActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        // Any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_chongzhi:
                startActivity(ChongZhiActivity.class);
                break;
            case R.id.ll_tixian:
                startActivity(TiXianActivity.class);
                break;
            case R.id.ll_zhuanzhang:
                startActivity(new Intent(getContext(), HongBaoActivity.class).putExtra("type", 1).putExtra("title", "转账记录"));
                break;
            case R.id.ll_paypassword:
                startActivity(PayPasswordActivity.class);
                break;
        }
    }

    @Override
    public void model(QianBaoBean bean) {
        if (bean == null) {
            return;
        }
        // An empty or null account shows "0.00", e.g. "" gives "0.00" and "12.50" stays "12.50".
        TextUtil.setText(tvYue, StringUtil.isEmpty(bean.account) ? "0.00" : bean.account);
    }
}
