/*
 * Lets the user pick an image, uploads it, sets it as the background, and can reset the
 * background. UploadImgByFile takes the path of a chosen file; its success calls SetTalkBackGround
 * with the avatar field of the returned UserBean, and that success calls getSelfInfo.
 * RemoveTalkBackGround also ends in getSelfInfo, which stores the fresh UserBean locally and hands
 * it to the view, so the view's model callback is where the changed background arrives.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 设置背景
 */
public class ImageBgPresenter extends BasePresenter<EntityView<UserBean>> {

    /**
     * Opens the PictureSelector gallery with selection mode 1, camera allowed, compression on and
     * cropping off; the result returns to the given activity under request code 10086, which its
     * result handler must match.
     */
    public void config(Activity context) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(1)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(600, 600)
                .withAspectRatio(1, 1)// 裁剪比例 Sets the selection box ratio
                .rotateEnabled(false)
                .forResult(10086);
    }

    /**
     * Builds a multipart form with the file under the part name file, declared as image/png
     * whatever its real type; imgUrl must be a local file path, because it is opened with new
     * File.
     */
    public void UploadImgByFile(View rootView, String imgUrl, int type) {
        File file = new File(imgUrl);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file))
                .build();
        // The digest covers the fixed string, the literal type and the type value, so for type 2
        // the hashed text ends in type2 and changes with every type.
        new SubscriberRes<UserBean>(rootView, Net.getService().UploadImgByFile(type, body, HttpUtils.getMD5("SIGN_KEY_PLACEHOLDER" + "type" + type))) {
            @Override
            public void onSuccess(UserBean s) {
                // The avatar field of the upload reply carries the uploaded image's address, which
                // becomes the new background.
                SetTalkBackGround(rootView, s.avatar);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //设置背景图
    public void SetTalkBackGround(View rootView, String path) {
        // The digest covers the fixed string, the literal img and the path, so it differs for
        // every path.
        new SubscriberRes<String>(rootView, Net.getService().SetTalkBackGround(path, HttpUtils.getMD5("SIGN_KEY_PLACEHOLDER"+"img"+path))) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "设置成功");
                // Refetches the user so the cached user and the view both reflect the new
                // background.
                getSelfInfo(rootView);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //重置背景
    public void RemoveTalkBackGround(View rootView) {
        // Reset sends nothing but the digest of the fixed string.
        new SubscriberRes<String>(rootView, Net.getService().RemoveTalkBackGround(HttpUtils.getMD5("SIGN_KEY_PLACEHOLDER"))) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "重置成功");
                getSelfInfo(rootView);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    //刷新UserBean
    public void getSelfInfo(View rootView) {
        // Asks for the current user's own info by sending the same id as both userid and
        // belong_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<UserBean>(rootView, Net.getService().UserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                // Overwrites the local cache before notifying the view, so UserUtil.getUser()
                // already returns the new data when model runs.
                UserUtil.putUser(userBean);//缓存用户信息到本地
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
