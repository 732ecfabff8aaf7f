/*
 * Loads a list for the current user and shows it in a RecyclerView. initAllMembersView gives the
 * bound RecyclerView a vertical linear layout and the default item animator, then init sends type,
 * userid and type_user as encrypted JSON in the args parameter of a GET request. On a 200 code the
 * returned datas list is wrapped in a new TongzhiAdapter and attached; on any other code the
 * message is toasted.
 */
package com.ixvafen.callme.dache.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.adapter.TongzhiAdapter;
import com.ixvafen.callme.dache.beans.TongzhiBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class Activity_xitongxiaoxi extends ToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Shared by every call to init and cleared at the start of each one.
     */
    Map<String, Object> map = new HashMap<>();


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The layout manager is set before init runs, because a RecyclerView lays out nothing
        // without one once the adapter arrives.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        init();
    }

    public void init() {
        // Clearing first means each call to the public init sends only these three keys.
        map.clear();
        map.put("type", 1);
        map.put("userid", UserUtil.getUser().id);
        map.put("type_user", 1);
        try {
            String json = StringUtil.toJson(map);
            String encrypt = AESCrypt.getInstance().encrypt(json);
            // No dialog is shown and onError is not overridden, so nothing in this class reacts to
            // a failed request.
            OkGo.<String>get("http://203.0.113.1/api.php/driver/push_list")
                    .params("args", encrypt)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            TongzhiBean bean = JsonUtils.GsonToBean(response.body().toString(), TongzhiBean.class);
                            if (bean.code == 200) {
                                // Each successful response builds a new adapter, which replaces
                                // any earlier one instead of updating it.
                                TongzhiAdapter adapter = new TongzhiAdapter(Activity_xitongxiaoxi.this, bean.datas);
                                recyclerView.setAdapter(adapter);
                            } else {
                                toast(bean.message);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures while building the request, such as serialization or encryption
            // errors, land here, and they are just logged.
            e.printStackTrace();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tongzhi;
    }

    @Override
    protected String provideTitle() {
        return "系统消息";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
