package com.ixvafen.callme.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AddFriendActivity;
import com.ixvafen.callme.activity.CreateGroupActivity;
import com.ixvafen.callme.activity.OtherActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.SaoMiaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * “通讯录”页：上方是我的号码，下面嵌着好友列表 FriendFragment（新朋友、群聊、标签、搜索都从那里进）。
 * 右上角“+”展开菜单 ll_setting：创建群聊、添加好友、扫一扫（扫到的用户打开资料页，扫到的群申请加入）。
 * Views and clicks are bound by TongXuLuFragment_ViewBinding.
 */
public class TongXuLuFragment extends ToolBarFragment {

    private static final int REQUEST_SCAN = 99;

    LinearLayout ll_setting;
    TextView tv_my_number;
    private boolean isShow;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_tongxunlu;
    }

    @Override
    protected String provideTitle() {
        return "通讯录";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the embedded list has its own (empty) title bar; this page's title bar stands for it
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (f instanceof ToolBarFragment && ((ToolBarFragment) f).toolbar != null) {
                    ((ToolBarFragment) f).toolbar.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        tv_edit.setVisibility(View.GONE);
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.xiaoxi_jia);
        ll_setting.setVisibility(View.GONE);
        TextUtil.setText(tv_my_number, "我的号码：" + StringUtil.toString(UserUtil.getUser().id));
        FragmentManager manager = getChildFragmentManager();
        if (manager.findFragmentById(R.id.fl_friend) == null) {
            manager.beginTransaction().replace(R.id.fl_friend, new FriendFragment()).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // the menu is closed whenever the page comes back
        isShow = false;
        ll_setting.setVisibility(View.GONE);
    }

    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_col:
                isShow = !isShow;
                ll_setting.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_create:
                startActivity(CreateGroupActivity.class);
                break;
            case R.id.ll_add:
                startActivity(AddFriendActivity.class);
                break;
            case R.id.ll_saoyisao:
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                startActivityForResult(CaptureActivity.class, REQUEST_SCAN);
                            }

                            @Override
                            public void onDenied(String permission, boolean retry) {
                            }
                        }).build().request();
                break;
        }
    }

    /**
     * A scanned web address opens in the browser; a scanned "call…" code (JSON after the "call"
     * prefix, or plain JSON) opens a user's profile or asks to join a group.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        String result = StringUtil.toString(data.getExtras().getString("result"));
        if (result.startsWith("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result)));
            return;
        }
        if (result.startsWith("call")) {
            result = result.substring(4);
        }
        SaoMiaoBean saoMiaoBean;
        try {
            saoMiaoBean = new Gson().fromJson(result, SaoMiaoBean.class);
        } catch (JsonSyntaxException e) {
            saoMiaoBean = null;
        }
        if (saoMiaoBean == null || StringUtil.isEmpty(saoMiaoBean.id)) {
            toast("识别失败");
        } else if ("call我用户".equals(saoMiaoBean.ME_APP)) {
            startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", saoMiaoBean.id).putExtra("from", "扫描二维码"));
        } else {
            QrCodeJoinTeam(saoMiaoBean.id);
        }
    }

    /**
     * Asks to join the scanned group for the current user.
     */
    private void QrCodeJoinTeam(String groupid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupid);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().QrCodeJoinTeam(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groupBeen) {
                toast("申请成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }
}
