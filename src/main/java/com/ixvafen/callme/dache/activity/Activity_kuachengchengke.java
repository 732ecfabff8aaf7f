/*
 * Lists cross-city passengers for the logged-in driver in two stages. initOrder asks the kua_order
 * endpoint for per-area summaries and shows them in a three-column grid. Tapping an area stores
 * its area_id and calls init, which asks kua_list for that area's passengers in the chosen sort
 * order and shows them as a single-column list. area_id is the shared state that decides which
 * stage pull-to-refresh reloads and whether the sort popup may open. Both requests encrypt a JSON
 * parameter map with AESCrypt and send it as one "args" query parameter.
 */
package com.ixvafen.callme.dache.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.Fujin_adapter;
import com.ixvafen.callme.dache.adapter.KuachengAdatper;
import com.ixvafen.callme.dache.beans.KuachengBean;
import com.ixvafen.callme.dache.beans.ShunFengsBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.Recycle_item;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

//跨城乘客
public class Activity_kuachengchengke extends ToolBarActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Both layout managers are built anew on every successful response, and the recycler view is
     * switched between them.
     */
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    /**
     * A single parameter map shared by initOrder and init. Each of them clears it before filling
     * it in.
     */
    Map<String, Object> map = new HashMap<>();
    @BindView(R.id.renshu)
    TextView renshu;
    @BindView(R.id.paixu)
    LinearLayout paixu;
    @BindView(R.id.mudidi)
    LinearLayout mudidi;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.paixu_txt)
    TextView paixuTxt;
    Reciever reciever;
    /**
     * An empty string means the area grid is showing and no area has been chosen yet.
     */
    public String area_id = "";
    public String sort = "1";//1距我最近 2时间最早 3价格最高
    /**
     * Kept as a field because the grid's item-click listener reads bean.datas.list at tap time.
     * Each initOrder response replaces it.
     */
    KuachengBean bean;
    /**
     * A field so that the option listeners built in showPopupspWindow can dismiss the popup.
     */
    PopupWindow popupWindow;

    @OnClick({R.id.paixu, R.id.mudidi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paixu:
                // Sorting needs an area, because init sends area_id along with sort.
                if (area_id.equals("")) {
                    toast("请先选择区域");
                } else {
                    showPopupspWindow(paixu);
                }
                break;
            case R.id.mudidi:
                // This shows the area grid again and clears area_id, so a pull to refresh after
                // this reloads the grid.
                area_id = "";
                initOrder();
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        refresh.setOnRefreshListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置动画效果
        recyclerView.addItemDecoration(new Recycle_item(20));
        // Loads the area grid first; the passenger list appears only after an area is tapped.
        initOrder();
        IntentFilter filter = new IntentFilter();
        // The "refresh" broadcast reloads the passenger list through Reciever.
        filter.addAction("refresh");
        reciever = new Reciever();
        registerReceiver(reciever, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where onDestroy runs before initAllMembersView has registered the
        // receiver.
        if (reciever != null) {
            unregisterReceiver(reciever);
        }
    }

    public void initOrder() {
        // Clearing drops the sort and area_id keys left by init, so kua_order gets only driver_id.
        map.clear();
        map.put("driver_id", UserUtil.getUsers().id);
        try {
            // If encryption or the request setup throws, the catch below only prints the stack
            // trace, and no request is sent.
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            OkGo.<String>get("http://203.0.113.10/api.php/Driver/kua_order")
                    .params("args", args)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The spinner is stopped before the code check, so it stops on any
                            // reply that arrives.
                            refresh.setRefreshing(false);
                            String data = response.body().toString();
                            bean = JsonUtils.GsonToBean(data, KuachengBean.class);
                            if (bean.code == 200) {
                                KuachengAdatper adatper = new KuachengAdatper(Activity_kuachengchengke.this, bean.datas.list);
                                // Three columns per row, so 7 areas take 3 rows (3 + 3 + 1).
                                gridLayoutManager = new GridLayoutManager(Activity_kuachengchengke.this, 3);
                                recyclerView.setLayoutManager(gridLayoutManager);
                                recyclerView.setAdapter(adatper);
                                // For example, a count of 12 shows "12位乘客计划出行".
                                renshu.setText(bean.datas.count + "位乘客计划出行");
                                adatper.setOnItemClickLitsener(new KuachengAdatper.onItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int pos) {
                                        // pos indexes the same list that was handed to the
                                        // adapter, so it picks the tapped area.
                                        area_id = bean.datas.list.get(pos).area_id;
                                        init();
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int pos) {

                                    }
                                });
                            } else {
                                toast(bean.message);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On failure only the spinner stops, and whatever list was shown stays
                            // as it was.
                            refresh.setRefreshing(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        // Rebuilt from scratch, so the request always carries the current sort and area_id.
        map.clear();
        map.put("driver_id", UserUtil.getUsers().id);
        map.put("sort", sort);
        map.put("area_id", area_id);
        Log.v("kuacheng", "" + map);
        try {
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            OkGo.<String>get("http://203.0.113.10/api.php/Driver/kua_list")
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            refresh.setRefreshing(false);
                            String data = response.body().toString();
                            // A local bean that shadows the field, so the field still holds the
                            // last area response.
                            ShunFengsBean bean = JsonUtils.GsonToBean(data, ShunFengsBean.class);
                            if (bean.code == 200) {
                                // This adapter takes the list first and the context second, the
                                // reverse of KuachengAdatper.
                                Fujin_adapter fujin_adapter = new Fujin_adapter(bean.datas.list, Activity_kuachengchengke.this);
                                linearLayoutManager = new LinearLayoutManager(Activity_kuachengchengke.this);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(fujin_adapter);
                                // Overwrites the grid's total with the count for the chosen area.
                                renshu.setText(bean.datas.count + "位乘客计划出行");
                            } else {
                                toast(bean.message);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            refresh.setRefreshing(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes whichever stage is showing: the grid while no area is chosen, otherwise that
        // area's list.
        if (area_id.equals("")) {
            initOrder();
        } else {
            init();
        }
    }

    private void showPopupspWindow(View v) {
        // Inflated with a null parent, because the popup window will host the view rather than a
        // parent layout.
        View view = LayoutInflater.from(this).inflate(R.layout.paixu_pop, null);
        TextView zuijin = (TextView) view.findViewById(R.id.zuijin);
        TextView zuizao = (TextView) view.findViewById(R.id.zuizao);
        TextView zuigao = (TextView) view.findViewById(R.id.zuigao);
        zuijin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option follows the same steps: store its sort code, update the label,
                // reload the list, then close the popup.
                sort = "1";
                paixuTxt.setText("距我最近");
                init();
                popupWindow.dismiss();
            }
        });
        zuigao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "3";
                paixuTxt.setText("价格最高");
                init();
                popupWindow.dismiss();
            }
        });
        zuizao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "2";
                paixuTxt.setText("时间最早");
                init();
                popupWindow.dismiss();
            }
        });
        // Passing true for focusable lets the back key and outside touches close the popup.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background is what lets the outside-touch setting below dismiss the popup on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // Anchored under the sort bar that was tapped.
        popupWindow.showAsDropDown(v);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null: this screen calls the server directly instead of going through a
        // presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_kuachengchengke;
    }

    @Override
    protected String provideTitle() {
        return "跨城乘客";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Registered in initAllMembersView and unregistered in onDestroy.
     */
    public class Reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Always calls init, even while the area grid is showing, so the request then carries
            // the current area_id, which may be empty.
            if (intent.getAction().equals("refresh")) {
                init();
            }
        }
    }


}
