/*
 * A discovery screen that sends taps to other activities, runs a QR scan flow and keeps some
 * per-user state current. On each onResume it hides the settings panel, asks FindPresenter for the
 * user's own info and calls geet_code to refresh tuanUrl. model, the EntityView callback, then
 * shows or hides views based on the user cached in UserUtil. Two taps need runtime permissions
 * first: location before CustomNavigationActivity opens with tuanUrl, and camera plus storage
 * before CaptureActivity starts with request code 99. onActivityResult turns that scan into a
 * browser link, a user profile or a group join request.
 */
package com.ixvafen.callme.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AdvActivity;
import com.ixvafen.callme.activity.CustomNavigationActivity;
import com.ixvafen.callme.activity.OtherActivity;
import com.ixvafen.callme.activity.PengYouQuanActivity;
import com.ixvafen.callme.activity.PengYouQuanYouActivity;
import com.ixvafen.callme.activity.PeopleNearbyActivity;
import com.ixvafen.callme.activity.ShakeActivity;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.SaoMiaoBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.dache.activity.ChuXingActivity;
import com.ixvafen.callme.dache.beans.User;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.FindPresenter;
import com.ixvafen.callme.utils.QRHelper;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发现
 */
public class FindFragmet extends ToolBarFragment<FindPresenter> implements EntityView<UserBean> {


    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_tupian)
    ImageView tv_tupian;
    @BindView(R.id.tv_frameloyout)
    FrameLayout tv_frameloyout;

    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    /**
     * tuanUrl is set only by geet_code's success callback and is null until the first response
     * arrives, so an earlier tap passes a null path.
     */
    public String tuanUrl;


    @Override
    public void onResume() {
        super.onResume();
        // isShow is reset alongside hiding ll_setting so the toggle state matches the panel each
        // time the screen returns.
        isShow = false;
        ll_setting.setVisibility(View.GONE);
        presenter.getSelfInfo(rootView);
        geet_code(rootView);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // tv_edit and iv_col are toolbar views inherited from ToolBarFragment.
        tv_edit.setVisibility(View.GONE);
        iv_col.setVisibility(View.GONE);
    }

    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter();
    }

    @Override
    protected String provideTitle() {
        return "发现";
    }

    /**
     * Every listed view routes here, and the switch matches by getId. An id without a case reaches
     * default and does nothing.
     */
    @OnClick({2131297278, 2131296951, 2131297222, 2131297362, 2131297301, 2131297300, 2131297234, 2131297244,
            2131297361, 2131297196, 2131297336, 2131297342})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // isShow flips on each tap and the panel follows it: going from false to true
                // shows ll_setting, and going back hides it.
                isShow = !isShow;
                if (isShow) ll_setting.setVisibility(View.VISIBLE);
                else ll_setting.setVisibility(View.GONE);
                break;
            case R.id.ll_fujinderen:
                startActivity(PeopleNearbyActivity.class);
                break;
            case R.id.ll_chuxing:
                is_driver(rootView);
                break;
            case R.id.ll_guanggao:
                startActivity(AdvActivity.class);
                break;
            case R.id.ll_peng:
                startActivity(new Intent(getContext(), PengYouQuanActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_yao:
                startActivity(ShakeActivity.class);
                break;
            case R.id.ll_tuanyou:
                // Coarse and fine location are requested with retry on. Only onGrant acts, so a
                // denial leaves the screen unchanged.
                PermissionCompat.create(getContext())
                        .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                startActivity(new Intent(getContext(), CustomNavigationActivity.class).putExtra("path", tuanUrl));
                            }

                            @Override
                            public void onDenied(String permission, boolean ifSetting) {

                            }
                        })
                        .build()
                        .request();

                break;
            case R.id.ll_saoyisao:
            case R.id.ll_sao:
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true).callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Request code 99 is the value onActivityResult checks to pick up the
                        // scanned text.
                        startActivityForResult(CaptureActivity.class, 99);
                    }

                    @Override
                    public void onDenied(String s, boolean b) {
                    }
                })
                        .build().request();
                break;
            case R.id.ll_video:
                // The current user's own id is passed as friendid, along with the literals type 0
                // and typexin 2.
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type", 0).putExtra("friendid", UserUtil.getUser().id).putExtra("typexin", 2));
                break;
            default:
                break;
        }
    }


    /**
     * 判断是否为司机
     */
    public void is_driver(View view) {
        // userid and type 1 go through HttpUtils.getMap before the is_driver request, and the view
        // argument is handed to SubscriberRes.
        HashMap map = new HashMap();
        map.put("userid", UserUtil.getUser().id);
        map.put("type", 1);

        new SubscriberRes<User>(view, Net.getService().is_driver(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(User backdata) {
                // The returned User is stored through UserUtil.putUsers before ChuXingActivity
                // starts. The activity opens only from this callback.
                UserUtil.putUsers(backdata);
                startActivity(ChuXingActivity.class);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * isShow records whether ll_setting is showing; it starts false and is forced back to false in
     * onResume.
     */
    public boolean isShow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 with RESULT_OK is handled; cancelled scans and other codes do
        // nothing beyond the super call.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result");
                // Any text starting with "http", which includes "https", opens through an
                // ACTION_VIEW intent.
                if (StringUtil.toString(result).startsWith("http")) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(result));
                    startActivity(intent);
                } else if (result.startsWith("call")) {
                    // After a "call" prefix comes an image path: "call/sdcard/qr.png" gives
                    // "/sdcard/qr.png" via substring(4). That path is decoded to a Bitmap and read
                    // by QRHelper.
                    Bitmap mBitmap = BitmapFactory.decodeFile(result.substring(4));
                    String reult = QRHelper.getReult(mBitmap);
                    // An empty decode result toasts a failure; otherwise the decoded text is
                    // parsed the same way as a plain scan below.
                    if (!StringUtil.isEmpty(reult)) {
                        Gson gson = new Gson();
                        SaoMiaoBean st = parseScan(gson, reult);
                        // Unparseable text gives null, and a parsed object without ME_APP also
                        // fails, so both toast and return before st.id is used.
                        if (st == null || st.ME_APP == null) {
                            ToolsUtils.toast(getContext(), "识别失败");
                            return;
                        }
                        // Only the exact ME_APP value "call我用户" opens a user profile; any other
                        // value treats st.id as a group id to join.
                        if (st.ME_APP.equals("call我用户")) {
                            startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", st.id).putExtra("from", "扫描二维码"));
                        } else {
                            QrCodeJoinTeam(st.id);
                        }
                    } else {
                        ToolsUtils.toast(getContext(), "识别失败");
                    }
                } else {
                    // Any other text is read as JSON directly, with the same null checks and
                    // ME_APP branching as the image path.
                    Gson gson = new Gson();
                    SaoMiaoBean st = parseScan(gson, result);
                    if (st == null || st.ME_APP == null) {
                        ToolsUtils.toast(getContext(), "识别失败");
                        return;
                    }
                    if (st.ME_APP.equals("call我用户")) {
                        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", st.id).putExtra("from", "扫描二维码"));
                    } else {
                        QrCodeJoinTeam(st.id);
                    }
                }
            }
        }
    }

    /**
     * Gson's JsonParseException, including its syntax-error subclass, becomes a null result, so
     * callers handle any bad scan with one null check.
     */
    private SaoMiaoBean parseScan(Gson gson, String text) {
        try {
            return gson.fromJson(text, SaoMiaoBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Sends the group id and the current user's id as belong_id. Success only shows a toast, and
     * no view is passed to SubscriberRes here.
     */
    public void QrCodeJoinTeam(String groupid) {
        HashMap map = new HashMap<>();
        map.put("group_id", groupid);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().QrCodeJoinTeam(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupBean> list) {
                ToolsUtils.toast(getContext(), "申请成功");
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * Sends the current user's id and mobile, and the returned string replaces tuanUrl. onResume
     * calls this on every return to the screen.
     */
    public void geet_code(View view) {
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("mobile", UserUtil.getUser().mobile);
        new SubscriberRes<String>(view, Net.getService().geet_code(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String data) {
                tuanUrl = data;
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_find;
    }

    @Override
    public void model(UserBean userBean) {
        // Decides from the user cached in UserUtil: a non-empty red_avatar loads into tv_tupian
        // and shows its frame, and otherwise the frame is hidden.
        if (!StringUtil.isEmpty(UserUtil.getUser().red_avatar)) {
            TextUtil.getImagePath(getContext(), UserUtil.getUser().red_avatar, tv_tupian, 6);
            tv_frameloyout.setVisibility(View.VISIBLE);
        } else {
            tv_frameloyout.setVisibility(View.GONE);
        }
        // Only a zhen_state of "1" shows ll_video. Any other value, null included, hides it,
        // because the literal is the receiver of equals.
        if ("1".equals(UserUtil.getUser().zhen_state)) {
            ll_video.setVisibility(View.VISIBLE);
        } else {
            ll_video.setVisibility(View.GONE);
        }
    }
}
