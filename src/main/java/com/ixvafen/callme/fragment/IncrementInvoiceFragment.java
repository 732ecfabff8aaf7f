/*
 * Collects the six details of a VAT invoice and, after checking them in a fixed order, hands them
 * to OrdinarPresenter.add_ticket. The presenter calls success() when the save completes, which
 * closes the host activity.
 */
package com.ixvafen.callme.fragment;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.presenter.OrdinarPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

public class IncrementInvoiceFragment extends ToolBarFragment<OrdinarPresenter> implements StateView {


    @BindView(R.id.et_taitou)
    EditText etTaitou;
    @BindView(R.id.et_shibiehao)
    EditText etShibiehao;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_account)
    EditText etAccount;

    @Override
    protected String provideTitle() {
        return "增值发票";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_addkaipiaoxinxi;
    }

    @Override
    public OrdinarPresenter createPresenter() {
        return new OrdinarPresenter();
    }

    /**
     * Called by the presenter once add_ticket succeeds, and it closes the whole host activity.
     */
    @Override
    public void success() {
        finishActivity();
    }

    /**
     * Bound to tv_save. The checks run in screen order and stop at the first empty field.
     */
    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        String shui = etTaitou.getText().toString();
        String shibiehao = etShibiehao.getText().toString();
        String address = etAddress.getText().toString();
        String tel = etTel.getText().toString();
        String bank = etBank.getText().toString();
        String account = etAccount.getText().toString();
        // Only the first empty field gets a toast. For example, a filled title with an empty
        // taxpayer number shows only that prompt and sends nothing. When all six are filled,
        // add_ticket receives them in its own order (title, phone, then tax number, bank, account,
        // address) along with fixed values 1, 2 and "产品服务".
        if (StringUtil.isEmpty(shui))
            ToolsUtils.toast(getContext(), "请填写抬头名称");
        else if (StringUtil.isEmpty(shibiehao))
            ToolsUtils.toast(getContext(), "请填写纳税人识别号");
        else if (StringUtil.isEmpty(address))
            ToolsUtils.toast(getContext(), "请填写企业地址");
        else if (StringUtil.isEmpty(tel))
            ToolsUtils.toast(getContext(), "请填写电话号码");
        else if (StringUtil.isEmpty(bank))
            ToolsUtils.toast(getContext(), "请填写开户行");
        else if (StringUtil.isEmpty(account))
            ToolsUtils.toast(getContext(), "请填写开户账号");
        else
            presenter.add_ticket(1, shui, tel, 2, "产品服务", shibiehao, bank, account, address);
    }

    @Override
    public void verification() {

    }
}
