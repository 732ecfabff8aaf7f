/*
 * Shows a driver's hitch-ride page with pending orders in one list and the driver's frequent
 * routes in another, and reloads both on every resume. onResume asks the presenter for pending
 * orders, which come back through the EntityView callback model() and get a new adapter each time.
 * It also calls getXingCheng, whose response switches between the route list and the add-route
 * row. At setup the fragment registers the driver's push alias and tags with JPush. A timeout
 * result schedules a retry through mHandler one minute later using the tags kept in mTags, and
 * onDestroy removes any retry still pending.
 */
package com.ixvafen.callme.dache.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.dache.activity.Activity_fujinchengke;
import com.ixvafen.callme.dache.activity.AddLuActivity;
import com.ixvafen.callme.dache.activity.ShunfengxingchengActivity;
import com.ixvafen.callme.dache.adapter.Daichuli_adapter;
import com.ixvafen.callme.dache.adapter.LuXianAdapter;
import com.ixvafen.callme.dache.beans.ChuZuBean;
import com.ixvafen.callme.dache.beans.ShunFengBean;
import com.ixvafen.callme.dache.presenter.ShunFengPresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ShunFengDriverFragment extends ToolBarFragment<ShunFengPresenter> implements EntityView<ChuZuBean> {
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view_xian)
    RecyclerView recycleViewXian;
    @BindView(R.id.ll_luxian)
    LinearLayout llLuxian;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_luxian)
    TextView tv_luxian;
    public Daichuli_adapter daichuliAdapter;
    public LuXianAdapter luXianAdapter;

    @Override
    public ShunFengPresenter createPresenter() {
        return new ShunFengPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The route adapter is created only once, here; getXingCheng hands data to this same
        // instance on every resume.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        luXianAdapter = new LuXianAdapter(getContext());
        recycleViewXian.setLayoutManager(linearLayoutManager);
        recycleViewXian.setAdapter(luXianAdapter);
        // setAlias reads the current user's id, so a user from UserUtil must be available when the
        // view is built.
        setAlias();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so data changed on another screen is fetched again when
        // the user comes back.
        presenter.driver_dai_order(rootView);
        getXingCheng(rootView);
    }

    @OnClick({R.id.tv_add, R.id.tv_guanli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                startActivity(AddLuActivity.class);
                break;
            case R.id.tv_guanli:
                // the passengers waiting near the driver and the driver's routes
                startActivity(Activity_fujinchengke.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shunfeng_driver;
    }

    @Override
    protected String provideTitle() {
        return null;
    }



    @Override
    public void model(ChuZuBean chuZuBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        daichuliAdapter = new Daichuli_adapter(chuZuBean.list, getContext());
        // a pending order opens the driver's hitch trip (bundle "data": id)
        daichuliAdapter.setOnItemClickLitsener(new Daichuli_adapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // The click handler reads chuZuBean.list, so the position indexes the same list
                // this adapter was built from.
                bundle.putString("id", chuZuBean.list.get(position).id);
                startActivity(new Intent(getContext(), ShunfengxingchengActivity.class).putExtra("data", bundle));
            }

            @Override
            public void onItemLongClick(View v, int position) {
            }
        });
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(daichuliAdapter);
    }

    //获取司机/配送员常走路线
    public void getXingCheng(View view) {
        // The request carries a single key, driver_id, and passes through HttpUtils.getMap before
        // the service call.
        HashMap map = new HashMap<>();
        map.put("driver_id", UserUtil.getUsers().id);
        new SubscriberRes<ArrayList<ShunFengBean>>(view,Net.getService().driver_often_address_select_xing(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ShunFengBean> o) {
                // A null response and an empty list are handled the same way: the route panel is
                // hidden and the add-route row is shown.
                if (o == null){
                    llLuxian.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                }else if (o.size()==0){
                    llLuxian.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                } else {
                    // The count is shown against a fixed 5, e.g. three routes give "3/5" after the
                    // label.
                    TextUtil.setText(tv_luxian, "我的路线 " + o.size() + "/5");
                    llLuxian.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                    // Routes go into the adapter created once in initAllMembersView.
                    luXianAdapter.addDatas(o, 1);
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    /**
     * The what code marks the delayed alias retry, so onDestroy can remove just those messages.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Holds the tag set from setAlias so that a retry sends the same tags again.
     */
    private Set<String> mTags;

    @Override
    public void onDestroy() {
        // Pending retries are removed before super.onDestroy, so a delayed setAliasAndTags does
        // not run after the fragment is gone.
        mHandler.removeMessages(MSG_SET_ALIAS);
        super.onDestroy();
    }

    /**
     * msg.obj carries the alias string passed in by the callback when it scheduled the retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // The retry resends the alias together with the tags set in setAlias().
                    JPushInterface.setAliasAndTags(getContext(), (String) msg.obj, mTags, mAliasCallback);
                    break;
                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                // Code 0 is logged as success, and code 6002 is retried after 1000 * 60 = 60000
                // ms; any other code is only logged and never retried.
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }
        }
    };

    private void setAlias() {
        // The alias is "driver_" followed by the user id, e.g. an id of 42 gives "driver_42".
        String price = "driver_" + UserUtil.getUsers().id;
        Set<String> set = new HashSet<>();
        set.add("QuDaDiCustom");
        set.add("IOSQuDaDiCustom");
        set.add("QuDaDiDriver");
        set.add("IOSQuDaDiDriver");
        // mTags is assigned before the call, so a timeout retry triggered by this request already
        // finds the tag set.
        mTags = set;
        JPushInterface.setAliasAndTags(getContext(), price, set, mAliasCallback);
    }


}
