/*
 * Shows a legal-terms HTML page in a WebView, fetched from the server each time the screen
 * initialises. init encrypts {type: 1} into the args parameter. On code 200 it loads datas.content
 * as UTF-8 HTML; any other code shows the server message.
 */
package com.ixvafen.callme.dache.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.XitongBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_falvtiaokuan extends ToolBarActivity {

    @BindView(R.id.web)
    WebView web;
    /**
     * Cleared before each request so that only the type key is sent.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wangye;
    }

    @Override
    protected String provideTitle() {
        return "法律条款";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void init() {
        map.clear();
        map.put("type", 1);
        String args = null;
        try {
            args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            // The request is inside the try, so an encryption failure prints the trace and no
            // request is made.
            OkGo.<String>get("http://203.0.113.10/api.php/driver/system")
                    .tag(this)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            XitongBean mBean = JsonUtils.GsonToBean(response.body().toString(), XitongBean.class);
                            if (mBean.code == 200) {
                                // With a null base URL the page loads as about:blank, so relative
                                // links in the HTML have no real base to resolve against.
                                web.loadDataWithBaseURL(null, mBean.datas.content, "text/html", "UTF-8", null);
                            } else {
                                toast(mBean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
