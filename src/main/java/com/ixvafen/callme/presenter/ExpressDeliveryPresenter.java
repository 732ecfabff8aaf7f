/*
 * Presenter for an order screen bound to an EntityView<ExpressDeliveryBean>. Dingdan loads order
 * data into the view. The three config methods each open a single-image gallery with its own
 * request code. SubmitOrder and SubmitOrderone post an order, either with text fields only or with
 * up to three local image files. Each network call here shows the view's dialog first and
 * dismisses it in both onSuccess and completeDialog, so whichever callback the subscriber reaches
 * closes it. A successful submission toasts and finishes the activity, so any image paths picked
 * through the config methods must be passed to SubmitOrderone before then.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.ExpressDeliveryBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpressDeliveryPresenter extends BasePresenter<EntityView<ExpressDeliveryBean>> {

    /**
     * Sends the current user's id with productId, type and the specs id (passed in as id) as a
     * plain map through HttpUtils.getMap, then hands the returned bean to view.model.
     */
    public void Dingdan(String productId,int type,String id){
        view.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("productId",productId);
        map.put("type",type);
        map.put("specsId",id);
        new SubscriberRes<ExpressDeliveryBean>(Net.getService().Dingdan(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ExpressDeliveryBean model) {
                view.dismissDialog();
                view.model(model);
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };


    }
    /**
     * Opens a single-select gallery with a camera button, a 1:1 crop and compression, and returns
     * the picked image to the activity's onActivityResult under request code 10086. config,
     * configone and configtwo differ only in this code, which lets the activity tell the three
     * pickers apart.
     */
    public void config(Activity context)
    {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(10)// 裁剪压缩质量
                .minimumCompressSize(20)// 小于20kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(300, 300)//显示大小
                .withAspectRatio(1,1)
                .rotateEnabled(false)
                .forResult(10086);
    }
    /**
     * Same picker settings as config; the result comes back under request code 10087.
     */
    public void configone(Activity context)
    {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(10)// 裁剪压缩质量
                .minimumCompressSize(20)// 小于20kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(300, 300)//显示大小
                .withAspectRatio(1,1)
                .rotateEnabled(false)
                .forResult(10087);
    }
    /**
     * Same picker settings as config; the result comes back under request code 10088.
     */
    public void configtwo(Activity context)
    {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)// 是否可预览图片 true or false
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(10)// 裁剪压缩质量
                .minimumCompressSize(20)// 小于20kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(300, 300)//显示大小
                .withAspectRatio(1,1)
                .rotateEnabled(false)
                .forResult(10088);
    }
    /**
     * Submits an order without images. Every field, including the user id, is wrapped as a
     * RequestBody by ToolsUtils.getBody so the map has the same shape as the one SubmitOrderone
     * builds, since both go to the same SubmitOrder endpoint.
     */
    public void SubmitOrder(String productId,String type,String addressId,String specsId){
        view.showDialog();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userid",ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("productId", ToolsUtils.getBody(productId));
        map.put("type",ToolsUtils.getBody(type));
        map.put("addressId",ToolsUtils.getBody(addressId));
        map.put("specsId",ToolsUtils.getBody(specsId));
        new SubscriberRes<ArrayList<String>>(Net.getService().SubmitOrder(map)) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(),"订单提交成功");
                // The toast is raised before finishActivity, while view.getContext() still refers
                // to the running screen.
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
    /**
     * Takes the same fields as SubmitOrder plus up to three local file paths; each path that
     * StringUtil.isEmpty rejects is left out of the request.
     */
    public void SubmitOrderone(String productId,String type,String addressId,String photo1, String photo2, String photo3,String specsId){
        view.showDialog();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        map.put("productId", ToolsUtils.getBody(productId));
        map.put("type", ToolsUtils.getBody(type));
        map.put("addressId",ToolsUtils.getBody(addressId));
        map.put("specsId",ToolsUtils.getBody(specsId));
        // Non-empty paths are collected first so the part indices stay contiguous: with photo1
        // empty and photo2 and photo3 set, the two files become img_0 and img_1.
        List<String> images = new ArrayList<>();
        if (!StringUtil.isEmpty(photo1))
            images.add(photo1);
        if (!StringUtil.isEmpty(photo2))
            images.add(photo2);
        if (!StringUtil.isEmpty(photo3))
            images.add(photo3);
        for (int i =0;i<images.size();i++){
            File file = new File(images.get(i));
            // The key closes the part name's quote and appends a filename attribute, so when it is
            // used as a multipart part name the Content-Disposition header carries the file's
            // name. For a file b.png at index 0, the key reads img_0"; filename="b.png. Every file
            // is declared as image/png.
            map.put("img_" + i + "\"; filename=\""
                    + file.getName(), RequestBody.create( MediaType.parse("image/png"), file));
        }
        new SubscriberRes<ArrayList<String>>(Net.getService().SubmitOrder(map)) {
            @Override
            public void onSuccess(ArrayList<String> model) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(),"订单提交成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
