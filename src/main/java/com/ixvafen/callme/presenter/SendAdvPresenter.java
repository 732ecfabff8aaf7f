/*
 * Builds media-picker requests and publish or save requests for an advert, and reports results to
 * an EntityView of OrderInfoBean. The three picker methods only launch PictureSelector with a
 * request code. The chosen file comes back through the calling Activity's result callback, not
 * through this presenter. The two request methods flatten form fields, the current user id and the
 * location stored in BaseApp's model into a HashMap. They then show the view's dialog and hand the
 * server's OrderInfoBean to view.model on success.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.beans.OrderInfoBean;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.HashMap;

public class SendAdvPresenter extends BasePresenter<EntityView<OrderInfoBean>> {

    // 选择宣传图
    public void config(Activity context, int num) {
        // Opens a single-image gallery with a camera entry, a forced 1:1 crop, compression and
        // 300x300 thumbnails. num becomes the request code the Activity receives in its result
        // callback, so the caller must use distinct codes to tell this pick apart from the other
        // pickers.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)//是否可预览图片
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否启动摄像头
                .enableCrop(true)//是否开启裁剪
                .compress(true)
                .cropCompressQuality(10)// 裁剪压缩质量
                .minimumCompressSize(20)// 小于 20kb 的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(300, 300)// 长宽 值越小图片加载越快越模糊
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)
                .forResult(num);
    }

    /**
     * Same single-image pick as config, but without crop, aspect ratio or thumbnail override, so
     * the image keeps its own proportions. The compression settings are the same.
     */
    public void configss(Activity context, int num) {
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)//是否可预览图片
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否启动摄像头
                .compress(true)
                .cropCompressQuality(10)// 裁剪压缩质量
                .minimumCompressSize(20)// 小于 20kb 的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(num);
    }

    // 选择宣传视频
    public void configs(Activity context, int num) {
        // Video version of config: the gallery is filtered to videos, with the same single-select,
        // camera, crop and compression options and the same use of num as the request code.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofVideo())
                .minSelectNum(1)
                .previewImage(false)//是否可预览图片
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否启动摄像头
                .enableCrop(true)//是否开启裁剪
                .compress(true)
                .cropCompressQuality(10)// 裁剪压缩质量
                .minimumCompressSize(20)// 小于 20kb 的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(300, 300)// 长宽 值越小图片加载越快越模糊
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)
                .forResult(num);
    }

    // 发布宣传
    public void sendadv(String class_id, String class_name, String title, String remark, String price,
                        String img_index, String imgs, String video_url, String content, String link,
                        String spece, int type, String tel, String time_long_id) {
        // Keys are the server's field names, and the media arrive here only as strings in
        // img_index, imgs and video_url. video_url and link are added only when non-empty, so a
        // blank value sends no key at all rather than an empty string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("class_id", class_id);
        map.put("class_name", class_name);
        map.put("title", title);
        map.put("remark", remark);
        map.put("price", price);
        map.put("img_index", img_index);
        map.put("imgs", imgs);
        if (!StringUtil.isEmpty(video_url)) {
            map.put("video_url", video_url);
        }
        map.put("content", content);
        if (!StringUtil.isEmpty(link)) {
            map.put("link", link);
        }
        map.put("spece", spece);
        map.put("type", type);
        map.put("tel", tel);
        map.put("time_long_id", time_long_id);
        // Coordinates are read from the shared app model at call time, not taken from any
        // argument.
        map.put("lng", BaseApp.getModel().getLng());
        map.put("lat", BaseApp.getModel().getLat());
        // The dialog is dismissed in both callbacks below, so it closes whether the request ends
        // in onSuccess or in completeDialog.
        view.showDialog();
        new SubscriberRes<OrderInfoBean>(Net.getService().release_advert(map)) {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                view.dismissDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * Same request shape as sendadv plus the advert id under key id, but price is sent only for a
     * paid advert. type_p is remapped: a caller value of 2 is sent as type_p 1 with no price key.
     * Any other value, for example 1, is sent as type_p 2 together with price.
     */
    public void save_advert(String class_id, String class_name, String title, String remark, String price,
                            String img_index, String imgs, String video_url, String content, String link,
                            String spece, int type, String tel, String time_long_id, String adv_id, int type_p) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("class_id", class_id);
        map.put("class_name", class_name);
        map.put("title", title);
        map.put("id", adv_id);
        map.put("remark", remark);
        map.put("img_index", img_index);
        map.put("imgs", imgs);
        if (!StringUtil.isEmpty(video_url)) {
            map.put("video_url", video_url);
        }
        map.put("content", content);
        if (!StringUtil.isEmpty(link)) {
            map.put("link", link);
        }
        if (type_p == 2) {
            map.put("type_p", 1);//免费
        } else {
            map.put("type_p", 2);//付费
            map.put("price", price);
        }
        map.put("spece", spece);
        map.put("type", type);
        map.put("tel", tel);
        map.put("time_long_id", time_long_id);
        map.put("lng", BaseApp.getModel().getLng());
        map.put("lat", BaseApp.getModel().getLat());
        view.showDialog();
        new SubscriberRes<OrderInfoBean>(Net.getService().save_advert(map)) {
            @Override
            public void onSuccess(OrderInfoBean bean) {
                view.dismissDialog();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }
}
