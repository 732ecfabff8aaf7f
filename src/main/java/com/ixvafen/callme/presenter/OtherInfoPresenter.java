/*
 * Backs a friend's profile screen: getFriend loads the friend's user record into the view, and the
 * other methods change the relationship. dialog opens an editable remark dialog, updates the
 * TextView at once and calls SetBeiZhuNickName, whose success reloads the profile through
 * getFriend. DelFriend and AddBlack both post the user and friend ids and close the screen on
 * success. None of these requests shows a progress dialog.
 */
package com.ixvafen.callme.presenter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 朋友信息
 */

public class OtherInfoPresenter extends BasePresenter<EntityView<UserBean>> {
    public void getFriend(String friendid) {
        HashMap<String, Object> map = new HashMap<>();
        // The profile is looked up by belong_id together with the signed-in user's id, and the
        // reply is a single UserBean.
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);

        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean model) {
                view.model(model);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
//设置备注
    public void SetBeiZhuNickName(final String friendid, String remarkName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);
        map.put("remark_name", remarkName);
        // The remark is saved through the FriendsQx service call, and the returned list is not
        // read.
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> model) {
                // Reloads the profile so view.model receives the record with the new remark, not
                // just the TextView.
                getFriend(friendid);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    //设置备注
    public void dialog(final TextView tv, final String friendid, int type) {

        // type is passed straight to MyDialog and not used elsewhere in this method.
        MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog view) {
                String text = ((MyDialog) view).getText(R.id.tv_edit);
                view.dismiss();
                // The TextView shows the new remark before the server replies and is not changed
                // back if the save fails.
                tv.setText(text);
                SetBeiZhuNickName(friendid, text);

            }
        }, type);
        dialog.show();
        // Fills the edit field with the current remark; this runs after show().
        dialog.setText(R.id.tv_edit,tv.getText().toString())
                .setTitle("备注");
    }
//删除好友
    public void DelFriend(final View v, String friendid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().DelFriend(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> model) {
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "已删除该好友");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
    //加入黑名单
    public void AddBlack( String friendid, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);
        // type is forwarded unchanged, and the success toast is the same for every value.
        map.put("type", type);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().AddBlack(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<UserBean> model) {
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "已将该好友加入黑名单");
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
