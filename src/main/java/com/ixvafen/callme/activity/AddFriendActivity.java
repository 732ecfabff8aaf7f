/*
 * Offers three ways to add contacts: scanning a QR code, browsing phone contacts, or searching.
 * The scan and contacts paths request runtime permissions first and open their screens only when
 * those are granted. A scan result comes back through onActivityResult under request code 99. A
 * web link opens in a viewer, while other text is parsed as JSON and leads either to a user
 * profile or to a network request that joins a group. No presenter is used.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.SaoMiaoBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddFriendActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_addfriend;
    }

    @Override
    protected String provideTitle() {
        return "添加朋友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @OnClick({R.id.ll_tongxunlu, R.id.ll_saoyisao, R.id.ll_search})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_saoyisao:
                // Camera and storage are requested together with retry enabled. A denial does
                // nothing, so the scanner opens only from onGrant.
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Request code 99 must match the case in onActivityResult, which reads the
                        // scanned text from the "result" extra.
                        startActivityForResult(CaptureActivity.class, 99);//扫一扫
                    }

                    @Override
                    public void onDenied(String permission, boolean isAlwaysDenied) {
                    }
                }).build().request();

                break;
            case R.id.ll_tongxunlu:
                // All three permissions are needed before the contacts screen opens, and each
                // explanation string matches its permission by position.
                PermissionCompat.create(getContext()).permissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE)
                        .explain("需要获取通讯录权限", "需要获取发送短信权限", "需要获取电话状态权限")
                        .retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        startActivity(FriendsContactsActivity.class);//通讯录朋友
                    }

                    @Override
                    public void onDenied(String permission, boolean isAlwaysDenied) {
                    }
                }).build().request();

                break;
            case R.id.ll_search:
                startActivity(SearchFriendActivity.class);//查找朋友
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99://二维码,结果
                // Only a successful scan is handled, so a cancelled scanner leaves the screen as
                // it was.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");


                    // Any text starting with http, which includes https links, is handed to the
                    // system as a VIEW intent.
                    if (StringUtil.toString(result).startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(result));
                        startActivity(intent);
                    } else {
                        SaoMiaoBean smb;
                        try {
                            // Malformed JSON is caught and treated as no result, so bad scan text
                            // cannot crash the screen.
                            smb = new Gson().fromJson(result, SaoMiaoBean.class);
                        } catch (JsonParseException e) {
                            smb = null;
                        }
                        // A parse failure or a payload without ME_APP ends handling with no
                        // feedback.
                        if (smb == null || smb.ME_APP == null) {
                            break;
                        }
                        // The marker picks the route. The user marker opens that user's profile
                        // with the id and a source label, and any other non-null value treats id
                        // as a group id.
                        if (smb.ME_APP.equals("call我用户")) {
                            startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", smb.id).putExtra("from", "扫描二维码"));//查别人一般信息

                        } else {

                            QrCodeJoinTeam(smb.id);//群id
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends a join request for the given group on behalf of the logged-in user, wrapping both ids
     * through HttpUtils.getMap. Success only shows a toast.
     */
    public void QrCodeJoinTeam(String group_id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("group_id", group_id);
        maps.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().QrCodeJoinTeam(HttpUtils.getMap(maps))) {

            @Override
            public void onSuccess(ArrayList<GroupBean> data) {
                ToolsUtils.toast(AddFriendActivity.this.getContext(), "申请成功");

            }

            @Override
            public void completeDialog() {

            }
        };


    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
