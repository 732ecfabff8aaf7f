/*
 * Screen for creating a label, with its list set up through the provide methods of the
 * SwipeRefreshActivity base. Tapping the name field opens AddLabelActivity. A reply carrying
 * result code 200 fills the field with the returned title and stores the returned user id in
 * userid. Tapping the create row then requires a non-empty name and opens LabelChoiceUserActivity
 * with that stored id.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.NewBuildbiaoqianAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.NewBuildbiaoqianBean;
import com.ixvafen.callme.presenter.NewBuildbiaoqianPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class NewBuildbiaoqianActivity extends SwipeRefreshActivity<NewBuildbiaoqianPresenter, NewBuildbiaoqianAdapter, NewBuildbiaoqianBean> {

    @BindView(R.id.ll_xinjian)
    LinearLayout ll_xinjian;
    @BindView(R.id.iv_name)
    EditText iv_name;

    private String idlist,userid;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected String provideTitle() {
        return "新建标签";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_newbuildlabel;
    }

    @Override
    protected NewBuildbiaoqianAdapter provideAdapter() {
        return new NewBuildbiaoqianAdapter(getContext());
    }

    @Override
    public NewBuildbiaoqianPresenter createPresenter() {
        return new NewBuildbiaoqianPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra gives null when the starting intent has no "idlist" extra; this runs
        // after the base class has finished its own setup.
        idlist=getIntent().getStringExtra("idlist");
    }

    @OnClick({R.id.ll_xinjian, R.id.iv_name,R.id.tx_fanhui})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tx_fanhui:
                finishActivity();
                break;
            case R.id.iv_name:
                // The reply is recognised in onActivityResult by its result code 200, not by this
                // request code.
                startActivityForResult(AddLabelActivity.class, 200);
                break;
            case R.id.ll_xinjian :
                // The check reads the field's current text, so it blocks moving on until a title
                // has been returned or entered.
                if (StringUtil.isEmpty(iv_name.getText().toString())){
                    ToolsUtils.toast(getContext(), "标签名字不能为空");
                }else {
                    // userid holds whatever the last accepted reply set, and it is still null if
                    // no reply has arrived yet.
                    startActivity(new Intent(getContext(), LabelChoiceUserActivity.class).putExtra("userid",userid));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply whose result code is 200 is taken, whatever request produced it, and its
        // extras are read under the keys "title" and "userid".
        if (resultCode==200){
            Bundle extras = data.getExtras();
            String LabelTtitle= extras.getString("title");
            String Id= extras.getString("userid");
            Log.v("LabelTtitle",LabelTtitle);
            Log.v("Id",Id);
            // Stored so that a later tap on the create row forwards this id.
            userid=Id;
            iv_name.setText(LabelTtitle);
        }
    }
}
