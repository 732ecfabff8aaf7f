package com.ixvafen.callme.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.CreateGroupAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.presenter.CreateGroupInfoPresenter;
import com.ixvafen.callme.presenter.CreateGroupPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.StateView;

import java.util.List;

/**
 * 创建群聊：勾选好友（CreateGroupAdapter，最多 100 人），选群头像、填群名称和群介绍，点“创建”建群
 * （CreateGroupInfoPresenter.BuildTeam，成功后关闭本页）。The friends come from CreateGroupPresenter.
 */
public class CreateGroupActivity extends RecycleViewActivity<CreateGroupPresenter, CreateGroupAdapter, FriendBean>
        implements StateView {

    /**
     * The open create-group screen, closed by CreateGroupInfoPresenter once the group exists.
     */
    public static Activity mActivity;

    private static final int REQUEST_HEAD = 10086;

    private CreateGroupInfoPresenter infoPresenter;
    private ImageView iv_group_head;
    private EditText et_group_name;
    private EditText et_group_desc;
    private TextView tv_count;
    private String headPath;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver selectionReceiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_creategroup_info;
    }

    @Override
    protected String provideTitle() {
        return "创建群聊";
    }

    @Override
    protected String provideButton() {
        return "创建";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CreateGroupAdapter provideAdapter() {
        return new CreateGroupAdapter(getContext(), 0);
    }

    @Override
    public CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        mActivity = this;
        infoPresenter = new CreateGroupInfoPresenter();
        infoPresenter.attachView(this);
        infoPresenter.rootView = rootView;
        iv_group_head = findViewById(R.id.iv_group_head);
        et_group_name = findViewById(R.id.et_group_name);
        et_group_desc = findViewById(R.id.et_group_desc);
        tv_count = findViewById(R.id.tv_count);
        iv_group_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoPresenter.config(CreateGroupActivity.this);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
        // the adapter announces every change of the ticks
        broadcastManager = LocalBroadcastManager.getInstance(this);
        selectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showCount();
            }
        };
        broadcastManager.registerReceiver(selectionReceiver, new IntentFilter("android.intent.action.CREAREGROUP"));
        showCount();
        presenter.getList(rootView, 1, 100);
    }

    private void showCount() {
        int count = 0;
        for (FriendBean bean : adapter.mData) {
            if (bean != null && bean.isSelected) {
                count++;
            }
        }
        TextUtil.setText(tv_count, "已选择" + count + "人");
    }

    /**
     * Checks the form, then asks for the group with the ticked friends' ids, comma-joined.
     */
    private void create() {
        StringBuilder ids = new StringBuilder();
        for (FriendBean bean : adapter.mData) {
            if (bean != null && bean.isSelected && bean.other_xiang != null) {
                ids.append(",").append(bean.other_xiang.id);
            }
        }
        String name = et_group_name.getText().toString().trim();
        if (ids.length() == 0) {
            toast("请选择群成员");
        } else if (StringUtil.isEmpty(name)) {
            toast("请输入群名称");
        } else if (StringUtil.isEmpty(headPath)) {
            toast("请选择群头像");
        } else {
            hideSoftMethod(et_group_name);
            infoPresenter.BuildTeam(ids.substring(1), name, headPath, et_group_desc.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HEAD && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list == null || list.isEmpty()) {
                return;
            }
            LocalMedia media = list.get(0);
            // cropped, else compressed, else the original picture
            headPath = !StringUtil.isEmpty(media.getCutPath()) ? media.getCutPath()
                    : !StringUtil.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
            TextUtil.getImagePath(this, headPath, iv_group_head, 6);
        }
    }

    @Override
    public void success() {
    }

    @Override
    public void verification() {
    }

    @Override
    protected void onDestroy() {
        if (broadcastManager != null && selectionReceiver != null) {
            broadcastManager.unregisterReceiver(selectionReceiver);
        }
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }
}
