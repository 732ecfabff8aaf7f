/*
 * Shows a list of MybiaoqianyonghuBean entries for the id passed in the bqid intent extra, with
 * the name extra shown in an editable field and a 确定 button. provideAdapter reads both extras and
 * passes bqid to the presenter. initAllMembersView then fetches the entries directly through Net
 * and adds them to the adapter. A click on ll_xinjian opens LabelChoiceUserActivity, and a click
 * on tv_edit sends the edited name with bqid to presenter.ModifyBq.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MybiaoqianyonghuAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.MybiaoqianyonghuBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.MybiaoqianyonghuPresenter;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class MybiaoqianyonghuActivity extends SwipeRefreshActivity<MybiaoqianyonghuPresenter, MybiaoqianyonghuAdapter, MybiaoqianyonghuBean> {

    /**
     * Filled from the intent in provideAdapter. They are null until it runs, and null if the extra
     * is absent.
     */
    public String bqid,name;
    @BindView(R.id.iv_name)
    EditText  iv_name;
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MybiaoqianyonghuAdapter provideAdapter() {
        // The extras are read at adapter creation. presenter must already exist here, since setId
        // is called on it.
        bqid=getIntent().getStringExtra("bqid");
        name=getIntent().getStringExtra("name");
        presenter.setId(bqid);
        return new MybiaoqianyonghuAdapter(getContext());
    }

    @Override
    public MybiaoqianyonghuPresenter createPresenter() {
        return new MybiaoqianyonghuPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Loads with the bqid that provideAdapter read from the intent.
        Mybiaoqianyonghu(bqid);
        iv_name.setText(name);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mybiaoqianyonghulist;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected String provideTitle() {
        return "我的标签好友";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @OnClick({R.id.ll_xinjian,R.id.tv_edit})
    protected void message(View view) {
        switch (view.getId()) {
         case R.id.ll_xinjian:
              // The bqid is sent under the extra key userid.
              startActivity(new Intent(getContext(), LabelChoiceUserActivity.class).putExtra("userid",bqid));
             break;
            case R.id.tv_edit:
                // This local shadows the name field: the edited text is trimmed and sent, while
                // the field keeps the intent value.
                String name=iv_name.getText().toString().trim();
                presenter.ModifyBq(bqid,name);
                break;
        }
    }

    /**
     * Builds the request map from the current user's id and the given id. Nothing holds the
     * SubscriberRes created here, so the request and the onSuccess callback depend only on what
     * its constructor sets up.
     */
    public  void Mybiaoqianyonghu(String id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", id);
        new SubscriberRes<ArrayList<MybiaoqianyonghuBean>>(Net.getService().Mybiaoqianyonghu(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<MybiaoqianyonghuBean> bean) {
                adapter.addDatas(bean,1);
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
