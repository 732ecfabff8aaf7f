/*
 * Collects the ordinary-invoice header details and sends them through OrdinarPresenter.add_ticket
 * once both text fields are filled. The header type is kept in typeI and in the label
 * tv_taitou_type, and the picker updates both together. A success callback then closes the host
 * screen.
 */
package com.ixvafen.callme.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.presenter.OrdinarPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.StateView;
import com.ixvafen.callme.wheel.OptionPicker;
import com.ixvafen.callme.wheel.TaiTouPicker;

/**
 * 普通发票的开票信息：抬头类型（个人或单位，TaiTouPicker）、抬头名称和联系电话，保存后（add_ticket，
 * type_k 1 普通发票）关闭所在界面。type_i is 1 for a company (as the VAT form sends) and 2 for a
 * person.
 */
public class OrdinaryInvoiceFragment extends ToolBarFragment<OrdinarPresenter> implements StateView {

    private TextView tv_taitou_type;
    private EditText et_taitou;
    private EditText et_tel;
    /**
     * 1 company, 2 person; person until chosen otherwise.
     */
    private int typeI = 2;

    @Override
    protected String provideTitle() {
        return "普通发票";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_putong_invoice;
    }

    @Override
    public OrdinarPresenter createPresenter() {
        return new OrdinarPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        tv_taitou_type = view.findViewById(R.id.tv_taitou_type);
        et_taitou = view.findViewById(R.id.et_taitou);
        et_tel = view.findViewById(R.id.et_tel);
        // The starting label must agree with the default typeI of 2. Changing one without the
        // other would send a type the user did not see.
        TextUtil.setText(tv_taitou_type, "个人");
        tv_taitou_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaiTouPicker picker = new TaiTouPicker(getActivity());
                // A new picker is built on each tap. Picking 单位 gives index 1, so typeI becomes 1;
                // picking 个人 gives index 0, so typeI becomes 2, and the label takes the picked
                // text in both cases.
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // the picker lists 个人 first and 单位 second
                        typeI = index == 1 ? 1 : 2;
                        TextUtil.setText(tv_taitou_type, item);
                    }
                });
                picker.show();
            }
        });
        view.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String name = et_taitou.getText().toString().trim();
        String tel = et_tel.getText().toString().trim();
        // Fields are checked in order and only the first gap is reported. With an empty name and
        // typeI 1, the toast asks for 单位名称.
        if (StringUtil.isEmpty(name)) {
            toast(typeI == 1 ? "请填写单位名称" : "请填写抬头名称");
        } else if (StringUtil.isEmpty(tel)) {
            toast("请填写电话号码");
        } else {
            // The 1 and 产品服务 are the same for every ordinary invoice; only the type, name and
            // phone come from the form.
            presenter.add_ticket(typeI, name, tel, 1, "产品服务");
        }
    }

    @Override
    public void success() {
        // Called through StateView after the save request succeeds. The whole host screen is
        // finished, not just this fragment.
        finishActivity();
    }

    @Override
    public void verification() {
    }
}
