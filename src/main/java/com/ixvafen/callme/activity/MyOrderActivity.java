/*
 * Presents an order menu with four entries, each opening another screen:
 * Activity_wodechuxingdingdan for dd_chuxing, MyDemandOrderActivity for dd_xuqiu, MyYueActivity
 * for dd_guanggao, and ZengPinOrderActivity for dd_zengpin. The menu needs no data, so model
 * leaves the bean unused.
 */
package com.ixvafen.callme.activity;

import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.dache.activity.Activity_wodechuxingdingdan;
import com.ixvafen.callme.presenter.MyOrderPresenter;
import com.ixvafen.callme.view.EntityView;

/**
 * 我的订单
 */
public class MyOrderActivity extends ToolBarActivity<MyOrderPresenter> implements EntityView<UserBean> {

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @OnClick({R.id.dd_chuxing, R.id.dd_xuqiu, R.id.dd_guanggao, R.id.dd_zengpin})
    protected void message(View view) {
        // The tapped view's id picks the screen to open, using the startActivity overload that
        // takes a class. An id outside these four cases does nothing.
        switch (view.getId()) {
            case R.id.dd_chuxing:
                startActivity(Activity_wodechuxingdingdan.class);
                break;
            case R.id.dd_xuqiu:
              startActivity(MyDemandOrderActivity.class);
                break;
            case R.id.dd_guanggao:
                startActivity(MyYueActivity.class);
                break;
            case R.id.dd_zengpin:
                startActivity(ZengPinOrderActivity.class);
                break;
        }
    }

    @Override
    protected String provideTitle() {
        return "我的订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mydingdan;
    }

    @Override
    public void model(UserBean bean) {

    }
}
