/*
 * Shows the current user's push messages in a vertical RecyclerView. On view init it builds a
 * request map with type 2, the user id and a "type_user" taken from the intent (1 when absent). It
 * encrypts that map's JSON into "args" and GETs the push list. On code 200 it wraps the returned
 * datas in a new TuisongAdapter and attaches a click handler. Tapping a row whose type_ff is "2"
 * opens Activity_fuwuxq with that row's other_id as "id"; other rows do nothing. Any other code
 * shows the server message.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.TuisongAdapter;
import com.ixvafen.callme.dache.beans.TongzhiBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 接单消息
 */
public class Activity_tuisongxiaoxi extends ToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared request map, cleared at the start of init so a repeated call sends only the three
     * current keys.
     */
    Map<String, Object> map = new HashMap<>();
    TuisongAdapter adapter;
    /**
     * Filled only when a row is tapped, from the adapter's current data.
     */
    ArrayList<TongzhiBean.Tongzhi> list;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tongzhi;
    }

    @Override
    protected String provideTitle() {
        return "接单消息";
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
        // A RecyclerView lays out nothing without a layout manager, so this is set before init can
        // attach an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        init();
    }

    /**
     * Public, so it can be called again to reload; each successful call builds a fresh adapter
     * that replaces the previous one.
     */
    public void init() {
        map.clear();
        map.put("type", 2);
        map.put("userid", UserUtil.getUser().id);
        // Falls back to 1 when the launching intent has no "type_user" extra.
        map.put("type_user", getIntent().getIntExtra("type_user", 1));
        try {
            String args = AESCrypt.getInstance().encrypt(StringUtil.toJson(map));
            OkGo.<String>get("http://203.0.113.10/api.php/driver/push_list")
                    .tag(this)
                    .params("args", args)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            TongzhiBean baseBean = JsonUtils.GsonToBean(response.body().toString(), TongzhiBean.class);
                            if (baseBean.code == 200) {
                                adapter = new TuisongAdapter(baseBean.datas, Activity_tuisongxiaoxi.this);
                                recyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The cast requires the adapter's data list to be an
                                        // ArrayList; the row at the tapped position is then read
                                        // from it.
                                        list = (ArrayList<TongzhiBean.Tongzhi>) adapter.getData();
                                        // Only the exact string "2" navigates; for example a row
                                        // with type_ff "1" is tapped with no effect.
                                        if (list.get(position).type_ff.equals("2")) {
                                            startActivity(new Intent(getContext(), Activity_fuwuxq.class)
                                                    .putExtra("id", list.get(position).other_id));
                                        }
                                    }
                                });
                            } else {
                                // Non-200 responses leave the list as it was, empty on the first
                                // load, and only show the message.
                                toast(baseBean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
