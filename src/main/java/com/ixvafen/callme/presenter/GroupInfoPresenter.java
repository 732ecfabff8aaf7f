/*
 * Backs the group settings screen of an EntityView<GroupBean>. It covers renaming through an input
 * dialog, picking and uploading a new head image, toggling QR-code joining, the announcement, and
 * per-member switches such as do-not-disturb, anonymity, the typing indicator and pinning. It also
 * handles leaving or dissolving the group. Every request goes through a SubscriberRes created
 * inline, whose onSuccess shows a toast, updates the view or chains to the next request. Changing
 * the head image is a chain: UploadImgByFile sends the file and passes the returned avatar to
 * EditTeamPhoto, which then calls groupInfo to reload the group into view.model.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;
import android.app.Dialog;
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
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.MyDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupInfoPresenter extends BasePresenter<EntityView<GroupBean>> {

    /**
     * Opens a MyDialog prefilled with the label's current text. Confirming validates the input,
     * updates the label and sends the new name. The dialog stays open when validation fails,
     * because dismiss is only reached in the final branch.
     */
    public void dialog(final TextView tv, final int type, final String group_id) {
        MyDialog dialog = new MyDialog(view.getContext(), new MyDialog.DCListener() {
            @Override
            public void onRightBtnClick(Dialog d) {
                String sign = ((MyDialog) d).getText(R.id.tv_edit);
                // Validation applies only when type is 0: an empty name, or one longer than 10
                // characters such as an 11-character name, is rejected with a toast. Any other
                // type skips both checks and sends the text as typed, even if it is empty.
                if (type == 0 && StringUtil.isEmpty(sign)) {
                    ToolsUtils.toast(view.getContext(), "群名称不能为空");
                } else if (type == 0 && sign.length() > 10) {
                    ToolsUtils.toast(view.getContext(), "群名称不能太长");
                } else {
                    d.dismiss();
                    // The label is updated before the server answers. UpdateTeamName's callbacks
                    // never change it back, so it keeps the new text whatever the response.
                    tv.setText(sign);
                    UpdateTeamName(group_id, sign);
                }
            }
        });
        dialog.show();
        dialog.setText(R.id.tv_edit, tv.getText().toString()).
                setTitle("群名称");
    }

    // 选择相片
    public void config(Activity activity) {
        // Opens PictureSelector's gallery for a single image, with the camera button shown and
        // compression on. Cropping is off, so the aspect-ratio and rotate settings only matter if
        // enableCrop is turned on. The chosen image returns to the activity's result callback
        // under request code 10086, which the caller has to match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .previewImage(false)// 是否可预览图片
                .selectionMode(1)// 单选
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true) // 是否压缩
                .glideOverride(600, 600)// 长宽
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(10086);
    }

    /***
     * 群头像上传
     * @param filePath  头像路径
     */
    public void UploadImgByFile(View v, String filePath, int type, final String teamid) {
        File file = new File(filePath);
        // The file is sent as a multipart form part named file, always labelled image/png whatever
        // its real type.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        // The signature covers only the type: the fixed prefix followed by type and its value. For
        // example, type 1 gives the prefix plus type1, which is then passed through
        // HttpUtils.getMD5.
        final String paramStr = "YOUR_API_SALT" +
                "type" + type;
        new SubscriberRes<UserBean>(v, Net.getService().UploadImgByFile(type, requestBody, HttpUtils.getMD5(paramStr))) {
            @Override
            public void onSuccess(UserBean bean) {
                // The avatar value returned by the upload becomes the path argument of
                // EditTeamPhoto, which continues the chain that ends in groupInfo.
                EditTeamPhoto(bean.avatar, teamid);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /***
     * 群头像编辑
     * @param filePath
     */
    public void EditTeamPhoto(String filePath, String teamid) {
        view.showDialog();
        Map<String, RequestBody>  map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(teamid));
        File file = new File(filePath);
        // The part key embeds a filename in the multipart header. For photo.png the key reads
        // group_head"; filename="photo.png, so the part is sent as a file named photo.png under
        // the field group_head.
        map.put("group_head\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeamPhoto(map)) {

            @Override
            public void onSuccess(ArrayList<GroupBean> beans) {
                view.dismissDialog();
                // Reloads the group after the head image changes, so view.model receives the
                // updated data.
                groupInfo(teamid);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }


    /***
     * 开关群二维码邀请
     * @param state
     */
    public void SetTeamQrCodeJoinIn(final View v, String groupId, final int state) {
        // The signature input is the prefix followed by teamid, the group id, state and its value.
        // For example, group 7 with state 0 gives the prefix plus teamid7state0.
        String paramStr = "YOUR_API_SALT" +
                "teamid" + groupId +
                "state" + state;
        new SubscriberRes<String>(v, Net.getService().SetTeamQrCodeJoinIn(
                groupId,
                state,
                HttpUtils.getMD5(paramStr))) {
            @Override
            public void onSuccess(String s) {
                // Here state 0 reports QR-code joining as turned on; any other value reports it as
                // off.
                if (state == 0) {
                    ToolsUtils.toast(view.getContext(), "二维码进群已开启");
                } else {
                    ToolsUtils.toast(view.getContext(), "二维码进群已关闭");
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /***
     * 更新群名称
     * @param groupId
     * @param name
     */
    public void UpdateTeamName(String groupId, String name) {
        Map<String, RequestBody>  map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(groupId));
        map.put("group_name", ToolsUtils.getBody(name));
        // Renaming reuses the EditTeamPhoto endpoint and sends group_name as a text part instead
        // of a head image. The returned list is ignored.
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeamPhoto(map)) {

            @Override
            public void onSuccess(ArrayList<GroupBean> beans) {
                ToolsUtils.toast(view.getContext(), "设置成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /***
     * 更新群公告
     * @param groupId
     * @param title
     */
    public void UpdateTeamAnnouncement(String groupId, String title) {
        Map<String, RequestBody>  map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(groupId));
        map.put("group_title", ToolsUtils.getBody(title));
        // The announcement also goes through EditTeamPhoto, as the group_title text part, and only
        // a toast follows.
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeamPhoto(map)) {

            @Override
            public void onSuccess(ArrayList<GroupBean> beans) {
                ToolsUtils.toast(view.getContext(), "设置成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 自己退群
     */
    public void OutTeamSelf(final String teamid) {
        Map<String, Object> map = new HashMap<>();
        map.put("belong_id", UserUtil.getUser().id);
        map.put("group_id", teamid);
        // The type value 2 is sent unchanged. belong_id carries the current user's id, where other
        // requests use userid.
        map.put("type", 2);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().OutTeamSelf(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groupBeans) {
                // Closes this screen and, if ConversationActivity's static mActivity is set, the
                // open chat as well. This leaves no screen open on the group that was just left.
                view.finishActivity();
                if (ConversationActivity.mActivity != null)
                    ConversationActivity.mActivity.finish();
                // Removes the group conversation from the RongIM list, then clears its stored
                // messages. Both result callbacks are empty, so their outcome is not acted on.
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, teamid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public void onSuccess(Boolean bool) {
                    }
                });
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, teamid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public void onSuccess(Boolean bool) {
                    }
                });
                ToolsUtils.toast(view.getContext(), "退群成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 解散群
     */
    public void DismissGroup(final String teamid) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("group_id", teamid);
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().DismissGroup(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groupBeans) {
                // Does the same cleanup as OutTeamSelf: closes this screen and any open
                // ConversationActivity, then drops the group's RongIM conversation and its
                // messages.
                view.finishActivity();
                if (ConversationActivity.mActivity != null)
                    ConversationActivity.mActivity.finish();
                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, teamid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public void onSuccess(Boolean bool) {
                    }
                });
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, teamid, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public void onSuccess(Boolean bool) {
                    }
                });
                ToolsUtils.toast(view.getContext(), "该群已解散");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /***
     * 群信息
     */
    public void groupInfo(String teamid) {
        // Shows the loading dialog, fetches the group for the current user and passes it to
        // view.model. The dialog is dismissed in both callbacks.
        view.showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("group_id", teamid);
        new SubscriberRes<GroupBean>(Net.getService().TeamInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(GroupBean groupBean) {
                view.dismissDialog();
                view.model(groupBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /***
     * 群设置编辑----免打扰
     */
    public void Darao(String teamid, final int count) {
        // The four switch methods below all post to EditTeam with the user id, the group id and
        // one flag whose value is count sent as text; for example, count 1 here sends is_stop=1.
        // Only count 0 gets the off message, and any other value, such as 2, gets the on message.
        view.showDialog();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(teamid));
        map.put("is_stop", ToolsUtils.getBody(count + ""));//1-消息免打扰 0-取消消息免打扰
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeam(map)) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groups) {
                view.dismissDialog();
                if (count == 0) {
                    ToolsUtils.toast(view.getContext(), "取消免打扰");
                } else {
                    ToolsUtils.toast(view.getContext(), "免打扰成功");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /***
     * 群设置编辑----匿名
     */
    public void Niming(String teamid, final int count) {
        // Makes the same EditTeam request with is_ni as the flag; only the toast texts differ.
        view.showDialog();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(teamid));
        map.put("is_ni", ToolsUtils.getBody(count + ""));//1-匿名 0-不是匿名
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeam(map)) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groups) {
                view.dismissDialog();
                if (count == 0) {
                    ToolsUtils.toast(view.getContext(), "取消匿名");
                } else {
                    ToolsUtils.toast(view.getContext(), "匿名成功");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /***
     * 群设置编辑----显示正在输入
     */
    public void Shuru(String teamid, final int count) {
        // Makes the same EditTeam request with is_input as the flag.
        view.showDialog();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(teamid));
        map.put("is_input", ToolsUtils.getBody(count + ""));//1-显示正在输入 0-不显示正在输入
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeam(map)) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groups) {
                view.dismissDialog();
                if (count == 0) {
                    ToolsUtils.toast(view.getContext(), "不显示正在输入");
                } else {
                    ToolsUtils.toast(view.getContext(), "显示正在输入");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /***
     * 群设置编辑----置顶
     */
    public void Zhiding(String teamid, final int count) {
        // Makes the same EditTeam request with is_top as the flag.
        view.showDialog();
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("group_id", ToolsUtils.getBody(teamid));
        map.put("is_top", ToolsUtils.getBody(count + ""));//1-置顶 0-不置顶
        new SubscriberRes<ArrayList<GroupBean>>(Net.getService().EditTeam(map)) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groups) {
                view.dismissDialog();
                if (count == 0) {
                    ToolsUtils.toast(view.getContext(), "取消置顶");
                } else {
                    ToolsUtils.toast(view.getContext(), "已置顶");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
