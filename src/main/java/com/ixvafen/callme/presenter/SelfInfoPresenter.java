/*
 * Drives the profile and friend-detail screens: each public method either opens an edit dialog or
 * builds a request map, sends it through Net.getService() and handles the reply in an anonymous
 * SubscriberRes. Edits to the current user's own fields go to Modifygrxx with values wrapped by
 * ToolsUtils.getBody, and most successes reload the profile through getSelfInfo so UserUtil and
 * the RongIM user cache pick up the change. Friend actions key on userid (the current user) and
 * belong_id (the friend), and most of them share the FriendsQx endpoint with a different flag
 * field. The edit dialogs call the update methods only after their input passes the checks.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.ConversationActivity;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.MyDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SelfInfoPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * 获取个人信息
     */
    public void getSelfInfo(View view) {
        // The loading dialog is dismissed in completeDialog as well as in onSuccess; every method
        // below that shows a dialog pairs it the same way.
        this.view.showDialog();
        HashMap map = new HashMap<>();
        // Both ids are the current user's, so the UserInfo request asks for the user's own record
        // rather than a friend's.
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        // The View parameter shadows the presenter's view field inside this method, which is why
        // the callbacks reach the field through SelfInfoPresenter.this.view.
        new SubscriberRes<UserBean>(view, Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                SelfInfoPresenter.this.view.dismissDialog();
            }

            @Override
            public void onSuccess(UserBean model) {
                SelfInfoPresenter.this.view.dismissDialog();
                // Stored before the cache refresh on the next line, which reads the id back from
                // UserUtil.getUser().
                UserUtil.putUser(model);
                // Puts the new name and avatar into RongIM's cache under the user's id, so chat
                // screens show them; an unset username appears as 未设置.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(UserUtil.getUser().id + "", StringUtil.toString(model.username, "未设置"), Uri.parse(TextUtil.getImagePaths(model.avatar))));
                SelfInfoPresenter.this.view.model(model);
            }
        };
    }

    /**
     * 获取好友基本信息
     */
    public void getFriend(String id) {
        view.showDialog();
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        // belong_id is the friend's id; unlike getSelfInfo, the result only goes to the view, and
        // neither UserUtil nor the RongIM cache is updated.
        map.put("belong_id", id);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                SelfInfoPresenter.this.view.dismissDialog();
            }

            @Override
            public void onSuccess(UserBean model) {
                SelfInfoPresenter.this.view.dismissDialog();
                SelfInfoPresenter.this.view.model(model);
            }
        };
    }

    public void config(Activity activity) {
        // Opens the image picker with 1:1 cropping and compression; the chosen image comes back
        // through the activity's onActivityResult with request code 10086, so that activity must
        // handle this code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(1)
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(10)// 压缩质量 0~100
                .minimumCompressSize(20)// 小于20kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(300, 300)// 长宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .forResult(10086);//结果回调onActivityResult code
    }

    /**
     * type picks the field: 0 nickname, 1 signature, 2 area. For those types an empty entry shows
     * a toast and leaves the dialog open; otherwise the dialog closes, tv shows the text and the
     * matching update request is sent. Any other type only updates tv and sends no request. theme
     * is passed straight to MyDialog.
     */
    public void dialog(TextView tv, int type, int theme) {
        MyDialog myDialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String content = ((MyDialog) dialog).getText(R.id.tv_edit);
                if (type == 0 && StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(view.getContext(), "昵称不能为空");
                } else if (type == 1 && StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(view.getContext(), "请输入签名");
                } else if (type == 2 && StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(view.getContext(), "请输入地区");
                } else {
                    dialog.dismiss();
                    tv.setText(content);
                    if (type == 0)
                        UpdateNickName(content);
                    else if (type == 1)
                        UpdateUserInfo(content);
                    else if (type == 2)
                        modifyAddress(content);
                }
            }
        }, theme);
        myDialog.show();
        // The field is prefilled with tv's current text; type 0 gets the "昵称" title, type 2 gets
        // "地区", every other type gets "签名".
        myDialog.setText(R.id.tv_edit, tv.getText().toString()).setTitle(type == 0 ? "昵称" : type == 2 ? "地区" : "签名");
    }

    /**
     * Area-only variant with the fixed title 地区. Empty input is rejected only when type is 1, and
     * modifyAddress is called only when type is 0; for any other type an accepted entry just
     * updates tv.
     */
    public void dialogone(TextView tv, int type, int theme) {
        MyDialog myDialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String content = ((MyDialog) dialog).getText(R.id.tv_edit);
                if (type == 1 && StringUtil.isEmpty(content)) {
                    ToolsUtils.toast(view.getContext(), "请输入地区");
                } else {
                    dialog.dismiss();
                    tv.setText(content);
                    if (type == 0)
                        modifyAddress(content);
                }
            }
        }, theme);
        myDialog.show();
        myDialog.setText(R.id.tv_edit, tv.getText().toString()).setTitle("地区");
    }

    /**
     * 修改地址
     */
    public void modifyAddress(String area) {
        HashMap map = new HashMap<>();
        // Values here are wrapped with ToolsUtils.getBody, and the raw map goes to Modifygrxx
        // without HttpUtils.getMap; every Modifygrxx call in this class follows this pattern,
        // while the friend requests use getMap instead.
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("area_name2", ToolsUtils.getBody(area));
        // completeDialog is left empty because this request shows no loading dialog.
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                ToolsUtils.toast(view.getContext(), "修改成功");
                // Reloads the profile through the presenter's rootView, which also refreshes
                // UserUtil and the RongIM cache with the new area.
                getSelfInfo(rootView);
            }
        };
    }

    /**
     * 修改年龄
     */
    public void ModifyAge(String birthday) {
        HashMap map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        // The birthday string is sent as given; no format check is made here.
        map.put("birthday", ToolsUtils.getBody(birthday));
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                ToolsUtils.toast(view.getContext(), "修改成功");
                getSelfInfo(rootView);
            }
        };
    }

    /**
     * 昵称修改
     */
    public void UpdateNickName(String username) {
        HashMap map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("username", ToolsUtils.getBody(username));
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                ToolsUtils.toast(view.getContext(), "修改成功");
                // The reload matters most here, because the nickname is what getSelfInfo writes
                // into the RongIM cache for chat screens.
                getSelfInfo(rootView);
            }
        };
    }

    /**
     * 签名修改
     */
    public void UpdateUserInfo(String sign) {
        HashMap map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        // The signature travels in the qian_name field.
        map.put("qian_name", ToolsUtils.getBody(sign));
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                ToolsUtils.toast(view.getContext(), "修改成功");
                getSelfInfo(rootView);
            }
        };
    }

    /**
     * 修改性别
     */
    public void ModifySex(String sex) {
        HashMap map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("sex", ToolsUtils.getBody(sex));
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(UserBean model) {
                ToolsUtils.toast(view.getContext(), "修改成功");
                getSelfInfo(rootView);
            }
        };
    }

    /**
     * 实体方式上传
     */
    public void UploadImgByFile(String path) {
        HashMap map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        File file = new File(path);
        // For path /sdcard/a/photo.jpg the key becomes avatar"; filename="photo.jpg, a part name
        // that carries the file name inside it, while the value is the file body from getBody.
        map.put("avatar" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(UserBean model) {
                // Unlike the other field updates there is no toast; the reload brings the stored
                // avatar back into UserUtil and the RongIM cache.
                getSelfInfo(rootView);
            }
        };
    }

    /**
     * 设置备注昵称
     */
    public void SetBeiZhuNickName(String id, String remark_name) {
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // Sent through FriendsQx, the same endpoint as the per-friend flag toggles below; the
        // returned list is not read.
        map.put("remark_name", remark_name);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<UserBean> list) {
                // Refetches the friend so the view receives the record with its new remark name;
                // getFriend shows its own loading dialog.
                getFriend(id);
            }
        };
    }

    /**
     * Remark editor: unlike dialog, it accepts empty text, so confirming an empty field sends an
     * empty remark_name.
     */
    public void dialogs(TextView tv, String id, int theme) {
        MyDialog myDialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog dialog) {
                String content = ((MyDialog) dialog).getText(R.id.tv_edit);
                dialog.dismiss();
                tv.setText(content);
                SetBeiZhuNickName(id, content);
            }
        }, theme);
        myDialog.show();
        myDialog.setText(R.id.tv_edit, tv.getText().toString()).setTitle("备注");
    }

    /**
     * 删除好友
     */
    public void DelFriend(String id) {
        // Uses HttpUtils.getMap like the other friend requests and shows no loading dialog.
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().DelFriend(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<UserBean> list) {
                view.finishActivity();
                ToolsUtils.toast(view.getContext(), "已删除该好友");
            }
        };
    }

    /**
     * 加入黑名单
     */
    public void AddBlack(final String id, int type) {
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // type is only forwarded to the server; the cleanup in onSuccess runs the same way for
        // every value.
        map.put("type", type);
        new SubscriberRes<ArrayList<UserBean>>(Net.getService().AddBlack(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(ArrayList<UserBean> list) {
                view.finishActivity();
                // Also closes an open chat screen held in ConversationActivity's static mActivity,
                // so the user is not left in a conversation with the blocked friend.
                if (ConversationActivity.mActivity != null)
                    ConversationActivity.mActivity.finish();
                // Local cleanup in RongIM removes the private conversation with id and clears its
                // messages; both callbacks ignore the outcome, so a failure here goes unreported
                // and the toast below still shows.
                RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                ToolsUtils.toast(view.getContext(), "已将该好友加入黑名单");
            }
        };
    }

    /**
     * 修改个人信息
     */
    public void modifygrxx(String username, String sex, String birthday, String area, String qian_name, String avatarPath) {
        // The checks run in this order and only the first failure is shown; an 11-character name
        // fails the length check, and no request is sent until all six fields are non-empty.
        if (username.length() > 10)
            ToolsUtils.toast(view.getContext(), "昵称应少于十个");
        else if (StringUtil.isEmpty(username))
            ToolsUtils.toast(view.getContext(), "昵称不能为空");
        else if (StringUtil.isEmpty(sex))
            ToolsUtils.toast(view.getContext(), "性别不能为空");
        else if (StringUtil.isEmpty(birthday))
            ToolsUtils.toast(view.getContext(), "年龄不能为空");
        else if (StringUtil.isEmpty(area))
            ToolsUtils.toast(view.getContext(), "地区不能为空");
        else if (StringUtil.isEmpty(qian_name))
            ToolsUtils.toast(view.getContext(), "签名不能为空");
        else {
            view.showDialog();
            HashMap map = new HashMap<>();
            map.put("username", ToolsUtils.getBody(username));
            map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
            map.put("sex", ToolsUtils.getBody(sex));
            map.put("birthday", ToolsUtils.getBody(birthday));
            map.put("area_name2", ToolsUtils.getBody(area));
            map.put("qian_name", ToolsUtils.getBody(qian_name));
            // avatarPath must be non-null because the File constructor requires it, so a full
            // profile save always sends a file part, keyed the same way as in UploadImgByFile.
            File file = new File(avatarPath);
            map.put("avatar" + "\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            new SubscriberRes<UserBean>(Net.getService().Modifygrxx(map)) {
                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }

                @Override
                public void onSuccess(UserBean model) {
                    view.dismissDialog();
                    ToolsUtils.toast(view.getContext(), "修改成功");
                    // Finishes the screen and then still passes the model to the view; unlike
                    // getSelfInfo, nothing here writes it to UserUtil.
                    view.finishActivity();
                    view.model(model);
                }
            };
        }
    }

    /**
     * 免打扰
     */
    public void Darao(String id, int type) {
        // Every toggle from here on has the same shape: FriendsQx with userid, belong_id and one
        // flag field set to type, then a toast chosen by type == 0 against any other value. The
        // returned list is not read.
        view.showDialog();
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // Going by the toasts, is_msg 0 cancels do-not-disturb and any other value turns it on.
        map.put("is_msg", type);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<GroupBean> list) {
                view.dismissDialog();
                if (type == 0)
                    ToolsUtils.toast(view.getContext(), "取消免打扰");
                else
                    ToolsUtils.toast(view.getContext(), "免打扰成功");
            }
        };
    }

    /**
     * 阅后即焚
     */
    public void Yhjf(String id, int type) {
        view.showDialog();
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // is_disappear carries the burn-after-reading flag; 0 turns it off.
        map.put("is_disappear", type);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<GroupBean> list) {
                view.dismissDialog();
                if (type == 0)
                    ToolsUtils.toast(view.getContext(), "取消阅后即焚");
                else
                    ToolsUtils.toast(view.getContext(), "阅后即焚成功");
            }
        };
    }

    /**
     * 正在输入
     */
    public void Shuru(String id, int type) {
        view.showDialog();
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // is_input controls the typing hint toward this friend; 0 turns it off.
        map.put("is_input", type);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<GroupBean> list) {
                view.dismissDialog();
                if (type == 0)
                    ToolsUtils.toast(view.getContext(), "取消提示正在输入");
                else
                    ToolsUtils.toast(view.getContext(), "提示正在输入成功");
            }
        };
    }

    /**
     * 查看朋友圈
     */
    public void Ckpyq(String id, int type) {
        view.showDialog();
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // The sense is reversed here: 0 allows the friend to see the moments feed, and any other
        // value forbids it.
        map.put("is_see_friends", type);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<GroupBean> list) {
                view.dismissDialog();
                if (type == 0)
                    ToolsUtils.toast(view.getContext(), "允许查看朋友圈");
                else
                    ToolsUtils.toast(view.getContext(), "禁止查看朋友圈");
            }
        };
    }

    /**
     * 隐身
     */
    public void Yinshen(String id, int type) {
        view.showDialog();
        HashMap map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", id);
        // is_yin sets invisibility toward this friend; 0 cancels it.
        map.put("is_yin", type);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().FriendsQx(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }

            @Override
            public void onSuccess(ArrayList<GroupBean> list) {
                view.dismissDialog();
                if (type == 0)
                    ToolsUtils.toast(view.getContext(), "取消隐身");
                else
                    ToolsUtils.toast(view.getContext(), "隐身设置成功");
            }
        };
    }
}
