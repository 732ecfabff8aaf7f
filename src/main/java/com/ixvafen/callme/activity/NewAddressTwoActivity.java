/*
 * Form for editing an existing delivery address, sharing its layout and presenter with the add
 * screen. initAllMembersView reads addressId, the address fields and the default flag from Intent
 * extras, then fills the form and sets the switch icon from type. Save sends addressId with the
 * five trimmed fields and type to the presenter's ModifyAddress. Tapping iv_no toggles type
 * between "0" and "1" and swaps the icon.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.NewAddressBean;
import com.ixvafen.callme.presenter.NewAddressPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

public class NewAddressTwoActivity extends ToolBarActivity<NewAddressPresenter> implements EntityView<NewAddressBean> {

    /**
     * 收货地址唯一标记
     */
    public String addressId;
    /**
     * Copies of the launching extras, read once to prefill the form; the saved values come from
     * the edit fields, not from these.
     */
    public String name;
    public String tel;
    public String diqu;
    public String xiaoqu;
    public String lou;
    public String type = "0";//0关闭设置，1打开设置
    @BindView(R.id.iv_name)
    EditText iv_name;
    @BindView(R.id.iv_tel)
    EditText iv_tel;
    @BindView(R.id.iv_xiaoqu)
    EditText iv_xiaoqu;
    @BindView(R.id.iv_menpaihao)
    EditText iv_menpaihao;
    @BindView(R.id.iv_diqu)
    LinearLayout iv_diqu;
    @BindView(R.id.tv_diqu)
    EditText tv_diqu;
    @BindView(R.id.iv_baocun)
    TextView iv_baocun;
    @BindView(R.id.tv_moren)
    LinearLayout tv_moren;
    @BindView(R.id.iv_no)
    ImageView iv_no;

    @Override
    public NewAddressPresenter createPresenter() {
        return new NewAddressPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Extra keys must match the ones the launching screen puts; addressId is sent back in
        // ModifyAddress to say which address is changed.
        addressId = getIntent().getStringExtra("addressId");
        name = getIntent().getStringExtra("name");
        tel = getIntent().getStringExtra("tel");
        diqu = getIntent().getStringExtra("diqu");
        xiaoqu = getIntent().getStringExtra("xiaoqu");
        lou = getIntent().getStringExtra("lou");
        // Replaces the default "0" with the caller's flag, so the icon below reflects the stored
        // setting.
        type = getIntent().getStringExtra("type");
        TextUtil.setText(iv_name, name);
        TextUtil.setText(iv_tel, tel);
        TextUtil.setText(tv_diqu, diqu);
        TextUtil.setText(iv_xiaoqu, xiaoqu);
        TextUtil.setText(iv_menpaihao, lou);
        // "0" shows the off icon and any other value shows the on icon, the same mapping the
        // toggle in message uses.
        if (type.equals("0")) {
            iv_no.setImageResource(R.mipmap.kaiguan_0);
        } else {
            iv_no.setImageResource(R.mipmap.kaiguan_1);
        }
    }

    /**
     * Here the toggle listens on the icon iv_no itself rather than on the tv_moren row used by the
     * add screen.
     */
    @OnClick({R.id.iv_diqu, R.id.iv_baocun, R.id.iv_no})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_baocun:
                String name1_str = iv_name.getText().toString().trim();
                String tel_str = iv_tel.getText().toString().trim();
                String diqu_str = tv_diqu.getText().toString().trim();
                String xiaoqu_str = iv_xiaoqu.getText().toString().trim();
                String menpaihao_str = iv_menpaihao.getText().toString().trim();
                // addressId comes first, followed by the same field order as addAdress plus the
                // flag.
                presenter.ModifyAddress(addressId, name1_str, tel_str, diqu_str, xiaoqu_str, menpaihao_str, type);
                break;
            case R.id.iv_no:
                // Putting the constant first means this comparison does not throw when type is
                // null; a null type falls to the else branch and becomes "0" with the off icon.
                if ("0".equals(type)) {
                    iv_no.setImageResource(R.mipmap.kaiguan_1);
                    type = "1";
                } else {
                    iv_no.setImageResource(R.mipmap.kaiguan_0);
                    type = "0";
                }
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "添加收货地址";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_addshouhuodizhi;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * The screen changes nothing when a NewAddressBean result arrives.
     */
    @Override
    public void model(NewAddressBean model) {
    }
}
