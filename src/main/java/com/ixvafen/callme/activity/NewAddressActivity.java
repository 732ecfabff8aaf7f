/*
 * Form for adding a new delivery address. ButterKnife binds the views and routes clicks to
 * message. The save button collects the five trimmed text fields and passes them, with the
 * default-address flag type, to the presenter's addAdress. Tapping tv_moren toggles type between
 * "0" and "1" and swaps the switch icon to match.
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
import com.ixvafen.callme.view.EntityView;

public class NewAddressActivity extends ToolBarActivity<NewAddressPresenter> implements EntityView<NewAddressBean> {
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

    /**
     * ButterKnife wires these three views to this method through NewAddressActivity_ViewBinding.
     */
    @OnClick({R.id.iv_diqu, R.id.iv_baocun, R.id.tv_moren})
    protected void message(View view){
        switch (view.getId()){
            case R.id.iv_baocun:
                // Trimming means input made only of spaces reaches the presenter as an empty
                // string; nothing is checked here.
                String name1_str = iv_name.getText().toString().trim();
                String tel_str = iv_tel.getText().toString().trim();
                String diqu_str = tv_diqu.getText().toString().trim();
                String xiaoqu_str = iv_xiaoqu.getText().toString().trim();
                String menpaihao_str = iv_menpaihao.getText().toString().trim();
                // Argument order is name, phone, region, community, door number, then the "0"/"1"
                // default flag.
                presenter.addAdress(name1_str, tel_str, diqu_str, xiaoqu_str, menpaihao_str, type);
                break;
            case R.id.tv_moren:
                // For example, type "0" becomes "1" and shows kaiguan_1, and a second tap restores
                // "0" and kaiguan_0, so icon and flag stay in step.
                if (type.equals("0")){
                    iv_no.setImageResource(R.mipmap.kaiguan_1);
                    type = "1";
                }else {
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
