/*
 * Collects the form fields and images for a profile-verification submission and sends them to the
 * server. The images map is the shared state. initImages seeds six slots with empty strings, and
 * the upload methods fill those slots with the string each upload returns. StarIdentity then reads
 * the slots back into the request, so uploads have to finish before it is called or their slots go
 * out empty. config and configNo only open the gallery picker, with and without square cropping,
 * and the picked file comes back to the activity under request code 100.
 */
package com.ixvafen.callme.presenter;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class StarIdentityPresenter extends BasePresenter<StateView> {
    /**
     * Maps each image slot name to the string the upload endpoint returned for it. An empty string
     * means nothing is uploaded yet. Every upload callback writes here and StarIdentity reads from
     * here.
     */
    HashMap<String, String> images = new HashMap<>();
    /**
     * Scratch buffer for the comma-joined gallery images. StarIdentity resets it at the start of
     * each call.
     */
    private String ims = "";
    /**
     * Counts finished uploads within one batch. UploadIdcard and UploadImgs both reset it to 1 and
     * share the same field.
     */
    int index;

    /**
     * Must run before StarIdentity. Without it, HashMap.get returns null for the three identity
     * slots, and those nulls are put into the request map.
     */
    public void initImages() {
        images.put("selfie", "");//自拍照
        images.put("identity_zheng1", "");
        images.put("identity_zheng2", "");
        images.put("image1", "");
        images.put("image2", "");
        images.put("image3", "");
    }

    public void config(Activity activity) {
        // Request code 100 lets the activity's result handler recognise this pick. Cropping is
        // fixed to a 1:1 ratio, and the cropped output is compressed with crop quality 10 and
        // minimum compress size 20.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .cropCompressQuality(10)
                .minimumCompressSize(20)
                .synOrAsy(true)
                .glideOverride(300, 300)
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)// 是否可旋转图片
                .forResult(100);
    }

    /**
     * Same single-image picker as config, but with cropping off and without the crop quality and
     * minimum size settings. Results come back on the same request code 100.
     */
    public void configNo(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)//是否压缩
                .glideOverride(300, 300)
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)// 是否可旋转图片
                .forResult(100);
    }

    //个人信息
    public void StarIdentity(String city_name, String classname, String type, String realname, String number, String title_many, String title,
                             String biaoqian, String remark, String address_fu, String lng, String lat, String start_time, String end_time, String home_address_fu,
                             String one_price, String time_price, String content, String title_many_name, int priafType, String unit) {
        // Builds a flat form map. Every argument is sent as given, and the user id is taken from
        // the stored user.
        HashMap<String, Object> map = new HashMap<>();
        map.put("city_name", city_name);
        map.put("classname", classname);
        map.put("type", type);
        map.put("userid", UserUtil.getUser().id);
        map.put("realname", realname);
        map.put("number", number);
        map.put("title_many", title_many);
        map.put("title", title);
        map.put("biaoqian", biaoqian);
        map.put("remark", remark);
        map.put("address_fu", address_fu);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("unit", unit);
        map.put("home_address_fu", home_address_fu);
        // Only one price field is sent. priafType 1 sends one_price, and any other value sends
        // time_price, so the other price argument is dropped.
        if (priafType == 1) {
            //1是一口价 2：按时间段
            map.put("one_price", one_price);
        } else {
            map.put("time_price", time_price);
        }
        map.put("content", content);
        map.put("title_many_name", title_many_name);
        // Identity images are copied straight from the map, so a slot still empty from initImages
        // is sent as an empty string.
        map.put("selfie", images.get("selfie"));
        map.put("identity_zheng1", images.get("identity_zheng1"));
        map.put("identity_zheng2", images.get("identity_zheng2"));
        // Reset here so that a second submission does not append to the previous join.
        ims = "";
        // Joins the non-empty gallery slots in order, each followed by a comma. For example,
        // image1=a, image2 empty and image3=c gives "a,c," before trimming.
        for (int i = 1; i <= 3; i++) {
            String s = images.get("image" + i);
            if (!StringUtil.isEmpty(s))
                ims += s + ",";
        }
        // Drops the final comma. When no gallery image is set, the ims key is left out entirely
        // rather than sent empty.
        if (ims.length() != 0) {
            map.put("ims", ims.substring(0, ims.length() - 1));
        }
        new SubscriberRes<ArrayList<Object>>(Net.getService().StarIdentity(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(ArrayList<Object> o) {
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "提交成功！");
                view.verification();
            }

            // Left empty, so a failed submission does not close the dialog here, unlike the upload
            // methods.
            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Uploads one file by path and stores the returned string in the selfie slot, replacing any
     * earlier value.
     */
    public void UploadImg(String name) {
        HashMap<String, RequestBody> maps = new HashMap<>();
        File file = new File(name);
        // The key carries the file name inside the part name. For a path ending in a.jpg, the part
        // header reads name="img"; filename="a.jpg".
        maps.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        new SubscriberRes<String>(Net.getService().upload_one(maps)) {
            @Override
            public void onSuccess(String s) {
                view.dismissDialog();
                images.put("selfie", s);
                ToolsUtils.print("上传图片selfie", "成功");
                view.verification();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        };
    }

    /**
     * Uploads every path in the list into identity_zheng1, identity_zheng2 and so on, by list
     * position. A list of 2 fills both identity slots.
     */
    public void UploadIdcard(ArrayList<String> imgs) {
        index = 1;
        for (int i = 0; i < imgs.size(); i++) {
            // Captured on each pass so that each callback writes its own slot, whatever order the
            // responses arrive in.
            final int slot = i + 1;
            HashMap<String, RequestBody> maps = new HashMap<>();
            File file = new File(imgs.get(i));
            maps.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            new SubscriberRes<String>(Net.getService().upload_one(maps)) {
                @Override
                public void onSuccess(String s) {
                    images.put("identity_zheng" + slot, s);
                    // Completion count: with 2 files, the first success raises index from 1 to 2,
                    // and the second sees index equal to size and finishes. An empty list sends
                    // nothing and never reaches verification.
                    if (index < imgs.size())
                        ++index;
                    else {
                        view.dismissDialog();
                        // At this point index equals the batch size, not the slot of the response
                        // that arrived last.
                        ToolsUtils.print("上传图片identity_zheng" + index, "成功");
                        view.verification();
                    }

                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }

    /**
     * Same batch pattern as UploadIdcard, but it fills gallery slots image1 to imageN and reports
     * through success instead of verification.
     */
    public void UploadImgs(ArrayList<String> imgs) {
        index = 1;
        for (int i = 0; i < imgs.size(); i++) {
            final int slot = i + 1;
            HashMap<String, RequestBody> maps = new HashMap<>();
            File file = new File(imgs.get(i));
            maps.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            new SubscriberRes<String>(Net.getService().upload_one(maps)) {
                @Override
                public void onSuccess(String s) {
                    images.put("image" + slot, s);
                    if (index < imgs.size())
                        ++index;
                    else {
                        ToolsUtils.print("上传图片image" + index, "成功");
                        view.success();
                    }
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            };
        }
    }
}
