/*
 * Shows a two-tab screen that switches between the hitch-ride and taxi child fragments inside the
 * content frame, and runs a one-shot location lookup at setup. initAllMembersView selects tab 0
 * first. It then starts a high-accuracy location client whose listener writes the city, latitude
 * and longitude into static fields of Const and shows the city in the toolbar header. setSelected
 * runs one child-fragment transaction that hides both children and then adds or shows the chosen
 * one, so each child is created at most once and kept afterwards. onDestroy stops and releases the
 * location client and unregisters the receiver that setup registered.
 */
package com.ixvafen.callme.dache.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.network.Const;

public class ChuxingFragment extends ToolBarFragment {

    @BindView(R.id.shunfengche)
    TextView shunfengche;
    @BindView(R.id.chuzuche)
    TextView chuzuche;
    @BindView(R.id.content)
    FrameLayout content;
    private ChuzuFragment f1;
    private ShunfengFragment f2;

    private AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void initAllMembersView(View view) {
        // setSelected dereferences the bound tab views, so this call needs view binding to be
        // complete already.
        setSelected(0);
        //定位
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation) {
                    // An error code of 0 is the success case; any other code only logs the error
                    // text and leaves the Const values unchanged, and the client keeps trying at
                    // the set interval.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getAccuracy();//获取精度信息
                        Const.CITY = aMapLocation.getCity();
                        // Coordinates are stored as strings by concatenating with an empty string,
                        // e.g. a latitude of 31.23 becomes "31.23".
                        Const.LAT = aMapLocation.getLatitude() + "";
                        Const.LNG = aMapLocation.getLongitude() + "";
                        tv_head.setText(Const.CITY);
                        // Stopping after the first good fix makes this a one-shot lookup despite
                        // the 1000 ms interval set below; no further fixes arrive unless
                        // startLocation runs again.
                        mlocationClient.stopLocation();
                    } else {
                        //定位失败:
                        Log.v("dingwei", aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(1000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

        // The receiver is registered on the hosting activity and matches only the action
        // "MESSAGE", so onDestroy must unregister it through the same activity.
        reciever = new Reciever();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MESSAGE");
        getActivity().registerReceiver(reciever, intentFilter);
    }
    Reciever reciever;
    public class Reciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


    /**
     * Tab mapping: shunfengche selects index 0 and chuzuche selects index 1.
     */
    @OnClick({R.id.shunfengche, R.id.chuzuche})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shunfengche:
                setSelected(0);
                break;
            case R.id.chuzuche:
                setSelected(1);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_chuxing;
    }

    /**
     * Resets both tabs to a white background and the theme font colour, so setSelected can then
     * highlight only the chosen tab.
     */
    public void init() {
        shunfengche.setBackgroundColor(Color.parseColor("#FFFFFF"));
        chuzuche.setBackgroundColor(Color.parseColor("#FFFFFF"));
        shunfengche.setTextColor(getActivity().getResources().getColor(R.color.theme_font));
        chuzuche.setTextColor(getActivity().getResources().getColor(R.color.theme_font));
    }


    // 隐藏所有的Fragment
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // The null checks cover tabs never opened yet, because a child fragment is created only on
        // its first selection.
        if (f1 != null) {
            fragmentTransaction.hide(f1);
        }
        if (f2 != null) {
            fragmentTransaction.hide(f2);
        }
    }

    /**
     * i = 0 highlights shunfengche and shows ShunfengFragment (f2); i = 1 highlights chuzuche and
     * shows ChuzuFragment (f1); any other value just hides both children and commits.
     */
    public void setSelected(int i) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (i) {
            case 0:
                init();
                shunfengche.setBackgroundResource(R.drawable.border_1);
                shunfengche.setTextColor(Color.parseColor("#FFFFFF"));
                // The first selection adds the fragment to the content frame; later selections
                // only show it, so its state survives tab switches.
                if (f2 == null) {
                    f2 = new ShunfengFragment();
                    fragmentTransaction.add(R.id.content, f2);
                } else {
                    fragmentTransaction.show(f2);
                }
                break;
            case 1:
                init();
                chuzuche.setBackgroundResource(R.drawable.border_1);
                chuzuche.setTextColor(Color.parseColor("#FFFFFF"));
                if (f1 == null) {
                    f1 = new ChuzuFragment();
                    fragmentTransaction.add(R.id.content, f1);
                } else {
                    fragmentTransaction.show(f1);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved; the
        // cost is that this change can be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is stopped before it is destroyed, and the receiver is removed from
        // the same activity that registered it.
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
        getActivity().unregisterReceiver(reciever);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
