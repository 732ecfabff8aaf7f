/*
 * Shows the signed-in user's trip orders in a paged list, loaded from an orders endpoint with
 * AES-encrypted JSON arguments. init() builds the request from pageno, and its success callback
 * does one of two things: when pageno is 1 it replaces the list and rebuilds the adapter, scroll
 * listener and click listener; on later pages it appends to the existing list. Page 1 is reloaded
 * on swipe-to-refresh, on every onResume and on a "refresh" broadcast. Scrolling to the last row
 * asks for the next page. canPull blocks another page request until the previous append succeeds.
 * The static mActivity exposes the live instance until onDestroy.
 */
package com.ixvafen.callme.dache.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.Chuxingdingdan_adapter;
import com.ixvafen.callme.dache.beans.DingdanBean;
import com.ixvafen.callme.dache.beans.OrderBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.Recycle_item;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Activity_wodechuxingdingdan extends ToolBarActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.chuxingcishu)
    TextView chuxingcishu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chuxing)
    SwipeRefreshLayout chuxing;

    /**
     * Reused for every request and cleared at the start of init, so no keys from an earlier call
     * remain.
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * One-based page number sent as "page"; a value of 1 makes the response replace the list
     * rather than extend it.
     */
    private int pageno = 1;
    private int totlepage = 0;
    /**
     * Cleared when a next-page load starts and set again only after a non-empty page is appended
     * or a page-1 reload is triggered. A failed or empty next page therefore stops further paging
     * until page 1 is reloaded.
     */
    private boolean canPull = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Written in onScrolled and read in onScrollStateChanged to decide whether the bottom row is
     * showing.
     */
    private int lastVisibleItem=0;
    Reciever reciever;
    Chuxingdingdan_adapter adapter;
    /**
     * The adapter holds this same list. Page 1 swaps in the server's list together with a new
     * adapter, and later pages add to it in place, so the click handler's list.get(position)
     * matches what is displayed.
     */
    ArrayList<OrderBean.Order> list = new ArrayList<>();
    /**
     * Static handle to the current instance so other code can reach it; it is reset in onDestroy.
     */
    public static Activity mActivity;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity=this;
        //下拉刷新
        chuxing.setOnRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new Recycle_item(20));

        // First load. onResume reloads page 1 again as soon as the activity resumes.
        init();

        // Listens for the "refresh" action so other screens can force a page-1 reload; it is
        // unregistered in onDestroy.
        reciever = new Reciever();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        registerReceiver(reciever, intentFilter);
    }

    public class Reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets paging the same way onRefresh does before reloading.
            if (intent.getAction().equals("refresh")) {
                pageno = 1;
                canPull = true;
                init();
            }

        }
    }
    @Override
    public void onRefresh() {
        pageno = 1;
        canPull = true;
        init();
    }
    /**
     * Sends the user id, page and page size, and fills the list from the reply. It is called for
     * page 1 by refresh, resume and broadcast, and for later pages by the scroll listener.
     */
    public void init(){
        map.clear();
        map.put("userid",UserUtil.getUser().id);
        map.put("page",pageno);
        // Ten orders per page, which the scroll check relies on to reach the next page boundary.
        map.put("size",10);
        try {
            // If JSON building or encryption throws, the catch below only prints the trace and no
            // request is sent.
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            OkGo.<String>get("http://203.0.113.10/api.php/user/orders_list")
                    .params("args", args).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    //刷新完毕
                    chuxing.setRefreshing(false);
                    DingdanBean bean = JsonUtils.GsonToBean(response.body().toString() ,DingdanBean.class);
                    if(bean.code == 200){
                        // Shows the server's total count, not the number of rows loaded so far.
                        chuxingcishu.setText("出行"+bean.datas.count+"次");
                        if (pageno == 1) {
                            list = bean.datas.list;
                            adapter= new Chuxingdingdan_adapter(list,Activity_wodechuxingdingdan.this);
                            recyclerView.setAdapter(adapter);
                            // Removes listeners from earlier page-1 loads so they do not pile up,
                            // each able to call init.
                            recyclerView.clearOnScrollListeners();
                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    // Example: with 10 rows loaded and row 9 last visible, 9 + 1
                                    // == 10, so pageno becomes 2 and init runs. This fires on any
                                    // scroll-state change, including settling at rest.
                                    if (lastVisibleItem+1==adapter.getItemCount()&&canPull) {
                                        canPull = false;
                                        pageno+=1;
                                        init();
                                    }
                                }

                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                }
                            });
                            adapter.setOnItemClickLitsener(new Chuxingdingdan_adapter.onItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // car_type "1" opens Activity_xingcheng unless state is "0",
                                    // "8" or "9". car_type "2" opens Activity_shunfengxingcheng
                                    // unless state is "0", "8", "9" or "10", or user_ping is
                                    // non-zero. Any other car_type does nothing.
                                    if (list.get(position).car_type.equals("1")) {
                                        if (!list.get(position).state.equals("0") &&!list.get(position).state.equals("8")&&!list.get(position).state.equals("9") ) {
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_wodechuxingdingdan.this, Activity_xingcheng.class);
                                            intent.putExtra("id", list.get(position).id);
                                            startActivity(intent);
                                        }
                                    }else if (list.get(position).car_type.equals("2")) {
                                        if (!list.get(position).state.equals("0") && !list.get(position).state.equals("8") && !list.get(position).state.equals("9") && !list.get(position).state.equals("10") && list.get(position).user_ping == 0) {
                                            Intent intent = new Intent();
                                            intent.setClass(Activity_wodechuxingdingdan.this, Activity_shunfengxingcheng.class);
                                            intent.putExtra("id", list.get(position).id);
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });

                        }else{
                            // An empty later page returns without restoring canPull, which stops
                            // paging.
                            if (bean.datas.list.size()==0){
                                return;
                            }else{
                                for (int i =0; i<bean.datas.list.size();i++){
                                    list.add(bean.datas.list.get(i));
                                }
                                adapter.notifyDataSetChanged();
                                // Allows the next page to be requested after this append.
                                canPull = true;
                            }
                        }
                    }else{
                        // Shows the server's message for a reply whose code is not 200.
                        toast(bean.message);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Only the spinner is reset; pageno and canPull keep their values.
                    chuxing.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initAllMembersView.
        unregisterReceiver(reciever);
        // Cleared only if it still points here, so a newer instance's reference is not wiped out.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen discards loaded pages and reloads from page 1.
        pageno = 1;
        canPull = true;
        init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wodechuxingdingdan;
    }

    @Override
    protected String provideTitle() {
        return "我的出行订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
