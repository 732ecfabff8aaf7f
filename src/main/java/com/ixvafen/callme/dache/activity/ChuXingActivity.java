/*
 * Hosts the travel screen, which shows either the passenger fragment or a driver fragment in
 * fl_content, plus a slide-out menu in fl_menu. It starts in passenger mode, and only users with
 * is_vip 1 may flip modes with the switch button. Each flip posts to the is_driver service; the
 * reply decides which fragment is shown, or sends the user to face verification or the join
 * screen. Fragments are added once and then swapped with hide and show, and every onResume
 * refreshes the stored driver record from the same service.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.QianBaoActivity;
import com.ixvafen.callme.activity.VipActivity;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.User;
import com.ixvafen.callme.dache.fragment.ChuZuDriverFragment;
import com.ixvafen.callme.dache.fragment.ChuxingFragment;
import com.ixvafen.callme.dache.fragment.ShunFengDriverFragment;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.dialog.NoVipPop;

import java.util.HashMap;

/**
 * 出行
 */
public class ChuXingActivity extends ToolBarActivity {


    //乘客 司机 布局
    @BindView(R.id.iv_qiehuan)
    ImageView iv_qiehuan;
    @BindView(R.id.fl_menu)
    FrameLayout fl_menu;
    @BindView(R.id.ll_chengke)
    LinearLayout llChengke;
    @BindView(R.id.ll_siji)
    LinearLayout llSiji;
    //fragment
    private Fragment mTab01, mTab02;

    /**
     * isShow is set by the menu toggle to whether the menu is opening. isDriver is the current
     * mode, false for passenger, and it chooses the type_user sent to the message screen.
     */
    public boolean isShow, isDriver;

    @Override
    protected String provideTitle() {
        // The toolbar title is the city held by the app model.
        return BaseApp.getModel().getCity();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chuxing;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The initial state matches isDriver being false: passenger layout shown, driver layout
        // hidden, and the passenger fragment added or shown again.
        iv_col.setVisibility(View.VISIBLE);
        llChengke.setVisibility(View.VISIBLE);
        llSiji.setVisibility(View.GONE);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideAllFragment(transaction);
        if (mTab01 == null) {
            mTab01 = new ChuxingFragment();
            transaction.add(R.id.fl_content, mTab01);
        } else {
            transaction.show(mTab01);
        }
        // commitAllowingStateLoss avoids the exception that commit throws once the activity's
        // state has been saved. The cost is that this change can be lost when that state is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the stored user every time the screen returns to the foreground, without
        // changing the visible fragment.
        is_drivers(rootView);
    }

    @OnClick({R.id.iv_col, R.id.fl_menu, R.id.tv_shun, 2131298262, 2131298331, 2131298410, 2131298423, R.id.tv_xinxi, R.id.iv_qiehuan, R.id.tv_xiaoxi})
    protected void message(View view) {
        // One handler for all bound views, chosen by view id.
        switch (view.getId()) {
            case R.id.iv_col:
                // Tapping the menu icon toggles the menu, and tapping the menu's own frame closes
                // it.
                isShow = fl_menu.getVisibility() != View.VISIBLE;
                if (isShow) fl_menu.setVisibility(View.VISIBLE);
                else fl_menu.setVisibility(View.GONE);
                break;
            case R.id.fl_menu:
                fl_menu.setVisibility(View.GONE);
                break;
            case R.id.tv_qianbao:
                startActivity(QianBaoActivity.class);
                break;
            case R.id.tv_pingjia:
                startActivity(Activity_xinyong.class);
                break;
            case R.id.tv_xinxi:
                startActivity((MyInfoActivity.class));
                break;
            case R.id.tv_shun:
                startActivity(Activity_wodechuxingdingdan.class);
                break;
            case R.id.tv_chu:
                // the driver's menu: passengers going to other cities, by region
                startActivity(Activity_kuachengchengke.class);
                break;
            case R.id.tv_xiaoxi:
                // The message screen gets type_user 2 in driver mode and 1 in passenger mode, and
                // the menu is closed in both cases.
                if (isDriver) {
                    startActivity(new Intent(getContext(), Activity_tuisongxiaoxi.class).putExtra("type_user", 2));
                    fl_menu.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(getContext(), Activity_tuisongxiaoxi.class).putExtra("type_user", 1));
                    fl_menu.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_qiehuan:
                // Only is_vip 1 may switch modes. Other users get a popup whose confirm button
                // opens VipActivity.
                if (UserUtil.getUser().is_vip==1){
                    // The flag and the two menu layouts change at once, before the server replies.
                    // The fragment changes only in is_driver's onSuccess.
                    isDriver = !isDriver;//true司机
                    if (isDriver) {//1乘客2 司机
                        is_driver(rootView, 2);
                        llChengke.setVisibility(View.GONE);
                        llSiji.setVisibility(View.VISIBLE);
                    } else {
                        is_driver(rootView, 1);
                        llChengke.setVisibility(View.VISIBLE);
                        llSiji.setVisibility(View.GONE);
                    }
                }else {
                    new XPopup.Builder(getContext()).asCustom(new NoVipPop(getContext(),new NoVipPop.IOnConfirmClick() {
                        @Override
                        public void onClick() {
                            startActivity(VipActivity.class);
                        }
                    })).show();
                }

                break;
        }
    }

    //Fragment 的隐藏
    public void hideAllFragment(FragmentTransaction transaction) {
        // Hides whichever fragments exist, so only the one shown next in the same transaction
        // stays visible.
        if (mTab01 != null) transaction.hide(mTab01);
        if (mTab02 != null) transaction.hide(mTab02);
    }


    /**
     * 控制乘客和司机的页面
     */
    public void is_driver(View view, int type) {
        // Asks the server about the user's role for the given mode, 1 for passenger or 2 for
        // driver, and acts on the returned User.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("type", type);
        new SubscriberRes<User>(view, Net.getService().is_driver(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(User bean) {
                // Only the driver reply is stored as the current user.
                if (type == 2) {
                    UserUtil.putUsers(bean);
                }
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // The transaction starts by hiding both fragments, but it is committed only in the
                // passenger branch and the approved-driver branch. In the other driver branches it
                // is dropped, so the visible fragment stays as it was.
                hideAllFragment(transaction);
                if (type == 1) {
                    iv_qiehuan.setImageResource(R.mipmap.chuxing_woshisiji);
                    //我是乘客的布局
                    if (mTab01 == null) {
                        mTab01 = new ChuxingFragment();
                        transaction.add(R.id.fl_content, mTab01);
                    } else {
                        transaction.show(mTab01);
                    }
                    transaction.commitAllowingStateLoss();
                } else {
                    //首先判断是否有face_img 来判断是否实名认证
                    if (StringUtil.isEmpty(bean.face_img)) {
                        //没有面部信息
                        //跳转到实名认证
                        ChuXingActivity.this.startActivity(ShiBieActivity.class);
                    } else {
                        //auth_car_state 审核状态：0审核中 1审核通过
                        if (bean.auth_car_state == 0) {
                            // auth_car_state 0 means the review is still running, so this branch
                            // only shows a toast and changes no screen.
                            ToolsUtils.toast(ChuXingActivity.this.getContext(), "信息正在审核，请耐心等待");
                        } else if (bean.auth_car_state == 1) {//审核通过了
                            iv_qiehuan.setImageResource(R.mipmap.chuxing_woshichengke);
                            // the car pages (my car, its edit) read the driver's kind from here
                            Const.ZHIYE = bean.type == 1 ? "出租车" : "顺风车";
                            //我是司机的界面
                            if (mTab02 == null) {
                                //type判断是出租司机还是顺风司机
                                if (bean.type == 1) {
                                    // The driver fragment's kind is fixed when it is first
                                    // created: type 1 gives the taxi fragment and any other value
                                    // the ride-share one. Later switches reuse that fragment with
                                    // show.
                                    mTab02 = new ChuZuDriverFragment();
                                } else {
                                    mTab02 = new ShunFengDriverFragment();
                                }
                                transaction.add(R.id.fl_content, mTab02);
                            } else {
                                transaction.show(mTab02);
                            }
                            transaction.commitAllowingStateLoss();
                        } else if (bean.auth_car_state == 2) {
                            // State 2, like any value other than 0 or 1, leads to the join screen.
                            ChuXingActivity.this.startActivity(JiaMengActivity.class);
                        } else {
                            ChuXingActivity.this.startActivity(JiaMengActivity.class);
                        }
                    }
                }
            }

            @Override
            public void completeDialog() {
                // Unlike is_drivers, this request's completeDialog hook opens the join screen.
                ChuXingActivity.this.startActivity((JiaMengActivity.class));
            }
        };
    }

    /**
     * Same request with type fixed at 2. The reply only replaces the stored user and leaves the
     * layouts and fragments untouched.
     */
    public void is_drivers(View view) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("type", 2);
        new SubscriberRes<User>(view, Net.getService().is_driver(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(User bean) {
                UserUtil.putUsers(bean);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
