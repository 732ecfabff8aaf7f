/*
 * Lets the user file a complaint against one driver, whose id, name and plate number arrive in the
 * "data" bundle of the launching intent and are shown in a confirmation sentence. Clicking the
 * confirm view checks that title and content are non-empty. It then puts title, content, driver id
 * and current user id into a map, turns it into JSON and encrypts it with AESCrypt. The result is
 * sent as the single "args" parameter of a GET request. A response code of 200 shows the server
 * message and closes the screen; any other code only shows the message.
 */
package com.ixvafen.callme.dache.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_tousu extends ToolBarActivity {

    /**
     * Reused for every submission and cleared before each fill, so a retry after a failed response
     * sends only the four current keys.
     */
    Map<String, Object> mMap = new HashMap<>();
    @BindView(R.id.neirong)
    TextView neirong;
    @BindView(R.id.biaoti)
    EditText biaoti;
    @BindView(R.id.tousuneirong)
    EditText tousuneirong;
    @BindView(R.id.sure)
    TextView sure;
    String chepaihao = "", driver_id, driver_name = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tousu;
    }

    @Override
    protected String provideTitle() {
        return "投诉";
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
        // The launching intent must carry a bundle under "data"; without one getBundleExtra
        // returns null and the next line throws before the screen is usable.
        Bundle bundle = getIntent().getBundleExtra("data");
        driver_id = bundle.getString("driver_id");
        driver_name = bundle.getString("driver_name");
        chepaihao = bundle.getString("chepaihao");
        neirong.setText("确认对“" + driver_name + "”，车牌号为" + chepaihao + "的车主进行投诉吗？");
    }


    @OnClick(R.id.sure)
    public void onViewClicked() {
        // Only an exactly empty field is rejected, so a title of spaces passes; the title is
        // checked first, so with both fields empty only the title prompt appears.
        if (biaoti.getText().toString().equals("")) {
            toast("请输入标题");
            return;
        } else if (tousuneirong.getText().toString().equals("")) {
            toast("请输入内容");
            return;
        }
        mMap.clear();
        mMap.put("title", biaoti.getText().toString());
        mMap.put("comment", tousuneirong.getText().toString());
        mMap.put("driver_id", driver_id);

        mMap.put("userid", UserUtil.getUser().id);
        try {
            // Any exception from encryption or from building the request lands in the catch below
            // and is only printed, so the user sees no toast in that case.
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));

            OkGo.<String>get("http://203.0.113.10/api.php/user/Complaint")
                    .tag(this)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is parsed as a BaseBean, whose code field decides the
                            // outcome and whose message field is shown either way.
                            BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                            if (baseBean.code == 200) {
                                toast(baseBean.message);
                                // The screen closes only on success, so after a failure the typed
                                // title and content stay in place for another attempt.
                                finish();
                            } else {
                                toast(baseBean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
