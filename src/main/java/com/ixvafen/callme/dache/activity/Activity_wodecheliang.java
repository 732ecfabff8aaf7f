/*
 * Shows the current user's vehicle details. On view init it hides the company row when Const.ZHIYE
 * equals "顺风车" and shows it otherwise. It then encrypts a map holding only the user id into "args"
 * and GETs the car record. On code 200 it copies seven CarBean fields into their text views. The
 * back icon closes the screen. The modify row opens Activity_xiugaicheliangxinxi with an empty
 * "fangshi" value.
 */
package com.ixvafen.callme.dache.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.CarBean;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_wodecheliang extends ToolBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.xiugai)
    LinearLayout xiugai;
    @BindView(R.id.chepaihao)
    TextView chepaihao;
    @BindView(R.id.pinpai)
    TextView pinpai;
    @BindView(R.id.xinghao)
    TextView xinghao;
    @BindView(R.id.cheliangsuozaidi)
    RelativeLayout cheliangsuozaidi;
    @BindView(R.id.cheliangsuoshugongsi)
    RelativeLayout cheliangsuoshugongsi;
    @BindView(R.id.chezhuxingming)
    RelativeLayout chezhuxingming;
    @BindView(R.id.cheliangzhuceriqi)
    RelativeLayout cheliangzhuceriqi;
    @BindView(R.id.suozaidi_txt)
    TextView suozaidiTxt;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.regettime)
    TextView regettime;
    @BindView(R.id.drivername)
    TextView drivername;
    /**
     * Filled once per initAllMembersView with only the user id and never cleared, so a re-run
     * overwrites the same key.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_cheliangxinxi;
    }

    @Override
    protected String provideTitle() {
        return "我的车辆";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The comparison calls equals on the constant, so the row's visibility depends only on
        // Const.ZHIYE at the moment the screen initialises.
        if (Const.ZHIYE.equals("顺风车")) {
            cheliangsuoshugongsi.setVisibility(View.GONE);
        } else {
            cheliangsuoshugongsi.setVisibility(View.VISIBLE);
        }
        // The id comes from UserUtil.getUsers(), not from the getUser() used by the other screens
        // here.
        map.put("userid", UserUtil.getUsers().id);

        try {
            // Encryption or request-building exceptions are caught below and only printed, leaving
            // every field at its layout default.
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            OkGo.<String>get("http://203.0.113.10/api.php/Driver/my_car")
                    .tag(this)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CarBean carBean = JsonUtils.GsonToBean(response.body().toString(), CarBean.class);
                            // Any code other than 200 is ignored silently, with no toast, and the
                            // text views keep their layout contents.
                            if (carBean.code == 200) {
                                chepaihao.setText(carBean.datas.carnumber);
                                pinpai.setText(carBean.datas.brand);
                                xinghao.setText(carBean.datas.model);
                                suozaidiTxt.setText(carBean.datas.area_name);
                                company.setText(carBean.datas.company);
                                drivername.setText(carBean.datas.drivername);
                                // The response field is named regetime and is shown in the view
                                // named regettime.
                                regettime.setText(carBean.datas.regetime);

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.xiugai})
    public void onViewClicked(View view) {
        // One handler serves both bound ids, told apart by the clicked view's id; any other id
        // falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.xiugai:
                Bundle bundle = new Bundle();
                // "fangshi" is sent as an empty string, which the edit screen receives through the
                // bundle passed to the inherited startActivity(Class, Bundle) helper.
                bundle.putString("fangshi", "");
                startActivity(Activity_xiugaicheliangxinxi.class, bundle);
                break;
        }
    }
}
