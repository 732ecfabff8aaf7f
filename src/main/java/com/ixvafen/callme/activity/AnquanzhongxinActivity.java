/*
 * Three image buttons each open the phone dialer with a different fixed number already filled in.
 * A tap reaches message, which asks PermissionCompat for CALL_PHONE with retry enabled. Only the
 * grant callback calls callPhone, which builds a tel: URI and starts the dialer. A denial is
 * ignored, so the tap has no visible effect. The activity implements EntityView<UserBean>, but its
 * model callback does nothing.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.AnquanzhongxinPresenter;
import com.ixvafen.callme.view.EntityView;

public class AnquanzhongxinActivity extends ToolBarActivity<AnquanzhongxinPresenter> implements EntityView<UserBean> {
    @BindView(R.id.tv_yaoer)
    ImageView tv_yaoer;
    @BindView(R.id.tv_yaoerer)
    ImageView tv_yaoerer;
    @BindView(R.id.tv_yaoyao)
    ImageView tv_yaoyao;
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_anquanzhongxin;
    }

    @Override
    protected String provideTitle() {
        return "安全中心";
    }

    @Override
    public AnquanzhongxinPresenter createPresenter() {
        return new AnquanzhongxinPresenter();
    }
    /**
     * The clicked view's id picks the number: tv_yaoer dials "120", tv_yaoerer dials "122" and
     * tv_yaoyao dials "110". The three branches are otherwise identical.
     */
    @OnClick({R.id.tv_yaoer, R.id.tv_yaoerer, R.id.tv_yaoyao})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.tv_yaoer:
                // Dialing waits for the permission result, so nothing happens while the request is
                // pending.
                PermissionCompat.create(this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                callPhone("120");
                            }
                            // A denial is ignored. retry(true) is passed to the builder, but this
                            // callback does not act on the retry argument.
                            @Override
                            public void onDenied(String permissions, boolean retry) {
                            }
                        })
                        .build()
                        .request();

                break;
            case R.id.tv_yaoerer:
                PermissionCompat.create(this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                callPhone("122");
                            }
                            @Override
                            public void onDenied(String permissions, boolean retry) {
                            }
                        })
                        .build()
                        .request();

                break;
            case R.id.tv_yaoyao:
                PermissionCompat.create(this)
                        .permissions(Manifest.permission.CALL_PHONE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                callPhone("110");
                            }
                            @Override
                            public void onDenied(String permissions, boolean retry) {
                            }
                        })
                        .build()
                        .request();

                break;
        }
    }
    /**
     * Uses ACTION_DIAL, which opens the dialer with the number filled in rather than placing the
     * call. For example, "110" becomes the URI tel:110.
     */
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * The EntityView callback is empty, so no model data changes this screen.
     */
    @Override
    public void model(UserBean model) {

    }

}
