/*
 * Loads the signed-in user's own profile and opens an image picker. findUserInfo sends the user's
 * id as both userid and belong_id, so the lookup targets the current user, and it passes the
 * UserBean to view.model.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class ChangeInfoPresenter extends BasePresenter<EntityView<UserBean>> {


    public void findUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", UserUtil.getUser().id);
        new SubscriberRes<UserBean>(Net.getService().findUserInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    public void configNo(Activity activity) {
        // Opens the gallery for images only, with the camera option, compression on and no
        // cropping. The result returns to the given activity under request code 100, which its
        // result handler must match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(1)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(300, 300)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(100);
    }
}
