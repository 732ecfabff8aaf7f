/*
 * Runs a driver-registration form: the user fills in personal and vehicle fields, picks a city,
 * and supplies up to twelve document photos, each uploaded as soon as it is chosen. A click on a
 * photo slot opens the image picker with a request code from 201 to 212. onActivityResult maps
 * that code to a slot index from 0 to 11 and calls UploadImgByFile, whose success callback stores
 * the server's returned path in the matching *_path field and shows the image. The sure button
 * checks the required paths and fields in a fixed order, builds a map of all of them, encrypts its
 * JSON and posts it. The intent's "type" extra, read once at setup, decides which sections are
 * shown and which extra photos and fields are required.
 */
package com.ixvafen.callme.dache.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.dache.utils.IDCardCheck;
import com.ixvafen.callme.network.Const;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The screen's state lives in instance fields. The *_path strings start empty and become non-empty
 * only through upload callbacks, and submission reads them directly, so a photo counts as provided
 * only after its upload has succeeded.
 */
public class RZShunFengActivity extends ToolBarActivity {
    /**
     * Set together with area_id from the city picker's result (request code 10086). area_name is
     * only displayed; area_id is what gets submitted.
     */
    String area_name = "";
    /**
     * Stays empty until a city is picked. Validation checks the city TextView's text rather than
     * this field.
     */
    String area_id = "";
    String lat = "";
    String lng = "";
    /**
     * Holds the most recent picker result. Each new result replaces it, and only its first entry
     * is read.
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * initAllMembersView shows this section when type is not 1 and hides it when type is 1.
     */
    @BindView(R.id.ll_shunfeng)
    LinearLayout llShunfeng;
    @BindView(R.id.ll_xszf)
    LinearLayout llXszf;
    @BindView(R.id.ll_jszf)
    LinearLayout llJszf;
    /**
     * Shown together with llCompany only when type is 1.
     */
    @BindView(R.id.ll_chuzuche)
    LinearLayout llChuzuche;
    @BindView(R.id.ll_ysz)
    LinearLayout llYsz;
    @BindView(R.id.ll_bx)
    LinearLayout llBx;
    /**
     * Wraps the company field, which is required only when type is 1.
     */
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.shenfenzheng)
    ImageView shenfenzheng;
    @BindView(R.id.shenfenzhengf)
    ImageView shenfenzhengf;
    @BindView(R.id.xingshizheng)
    ImageView xingshizheng;
    @BindView(R.id.xingshizhengf)
    ImageView xingshizhengf;
    @BindView(R.id.jiashizheng)
    ImageView jiashizheng;
    @BindView(R.id.jiashizhengf)
    ImageView jiashizhengf;
    @BindView(R.id.yunshuzheng)
    ImageView yunshuzheng;
    @BindView(R.id.ll_xsz)
    LinearLayout llXsz;
    @BindView(R.id.ll_jsz)
    LinearLayout llJsz;

    /**
     * Uploaded-image paths as returned by the upload endpoint, one per slot. Slot indexes 0 to 10
     * in UploadImgByFile map to these in declaration order: tou_path is 0 and rc_path is 10.
     * wyc_path, declared below, is slot 11.
     */
    String tou_path = "";
    String shen_path = "";
    String shenf_path = "";
    String xs_path = "";
    String xsf_path = "";
    String js_path = "";
    String jsf_path = "";
    String ys_path = "";
    String bx_path = "";
    String cl_path = "";
    String rc_path = "";
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.baoxian)
    ImageView baoxian;
    @BindView(R.id.hezhao)
    ImageView hezhao;
    @BindView(R.id.cheliang)
    ImageView cheliang;
    /**
     * Slot 11. It is required at submit only when type is 1.
     */
    String wyc_path = "";
    @BindView(R.id.wangyueche)
    ImageView wangyueche;
    /**
     * Request codes for the image picker, one per photo slot. onActivityResult turns each into a
     * slot index equal to the code minus 201; for example, bx (209) becomes slot 8 and fills
     * bx_path. These codes must stay distinct from 10086, which the city picker uses.
     */
    public static final int tou = 201;
    public static final int shen = 202;
    public static final int shenf = 203;
    public static final int xs = 204;
    public static final int xsf = 205;
    public static final int js = 206;
    public static final int jsf = 207;
    public static final int ys = 208;
    public static final int bx = 209;
    public static final int cl = 210;
    public static final int rc = 211;
    public static final int wyc = 212;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_sfz)
    EditText etSfz;
    @BindView(R.id.et_pinpai)
    EditText et_pinpai;
    @BindView(R.id.tv_chengshi)
    TextView tv_chengshi;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.et_carcolor)
    EditText etCarcolor;
    @BindView(R.id.et_company)
    EditText etCompany;

    /**
     * Reused request map. It is cleared before each submission so that keys from an earlier
     * attempt cannot carry over.
     */
    Map<String, Object> mMap = new HashMap<>();


    /**
     * Registration mode from the "type" intent extra, defaulting to 1 when absent. The value 1 and
     * any other value take different layout and validation paths.
     */
    public int type;
    /**
     * Public static handle to the current instance. It is set in initAllMembersView and cleared in
     * onDestroy.
     */
    public static Activity mActivity;

    /**
     * No toolbar button label is supplied.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * The title comes from the launching intent's "title" extra, so it is null when the caller
     * omits it.
     */
    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_rzshunfeng;
    }


    /**
     * There is no presenter. All work is done directly in the activity with network calls.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills every @BindView field and wires the @OnClick handler. Any code that reads those
        // fields must run after this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points at this instance. Destroying an older
        // instance therefore does not wipe a reference that a newer instance has already set.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Publishes this instance in the static handle.
        mActivity = this;
        // The default of 1 means a caller that passes no type gets the layout with the taxi and
        // company sections.
        type = getIntent().getIntExtra("type", 1);
        // With type 1, llChuzuche and llCompany are shown and llShunfeng is hidden. Type 2, or any
        // value other than 1, does the reverse. The submit validation repeats a similar split.
        if (type == 1) {
            llChuzuche.setVisibility(View.VISIBLE);
            llCompany.setVisibility(View.VISIBLE);
            llShunfeng.setVisibility(View.GONE);
        } else {
            llChuzuche.setVisibility(View.GONE);
            llCompany.setVisibility(View.GONE);
            llShunfeng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves every photo slot, the submit button and the city row, dispatching on the
     * clicked view's id.
     */
    @OnClick({R.id.iv_head, R.id.tv_sure, R.id.shenfenzheng, R.id.shenfenzhengf, R.id.baoxian, R.id.hezhao, R.id.cheliang, R.id.jiashizhengf, R.id.xingshizheng, R.id.xingshizhengf, R.id.jiashizheng, R.id.yunshuzheng, R.id.wangyueche, R.id.tv_chengshi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Opens the gallery for one image, shown four per row, with a camera option and a
                // forced 4:3 crop. The result returns to onActivityResult under request code tou,
                // which feeds slot 0, the head image.
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(tou);
                break;
            // Submission checks run top to bottom and stop at the first failure, showing one
            // toast. Their order decides which message a user with several gaps sees first.
            case R.id.tv_sure:
                // Photo checks come first. Nine slots are always required, cl and rc only when
                // type is 2, and wyc only when type is 1. A type other than 1 or 2 needs none of
                // those three.
                if (StringUtil.isEmpty(tou_path)) {
                    toast("请上传头像");
                } else if (StringUtil.isEmpty(shen_path)) {
                    toast("请上传身份证照片");
                } else if (StringUtil.isEmpty(shenf_path)) {
                    toast("请上传身份证反面照片");
                } else if (StringUtil.isEmpty(xs_path)) {
                    toast("请上传行驶证照片");
                } else if (StringUtil.isEmpty(xsf_path)) {
                    toast("请上传行驶证副页照片");
                } else if (StringUtil.isEmpty(js_path)) {
                    toast("请上传驾驶证照片");
                } else if (StringUtil.isEmpty(jsf_path)) {
                    toast("请上传驾驶证副页照片");
                } else if (StringUtil.isEmpty(ys_path)) {
                    toast("请上传运输证照片");
                } else if (StringUtil.isEmpty(bx_path)) {
                    toast("请上传车辆保险照片");
                } else if (type == 2 && StringUtil.isEmpty(cl_path)) {
                    toast("请上传真实车辆照片");
                } else if (type == 2 && StringUtil.isEmpty(rc_path)) {
                    toast("请上传本人与车辆合照照片");
                } else if (type == 1 && StringUtil.isEmpty(wyc_path)) {
                    toast("请上传本人真实网约车资格证照片");
                } else if (StringUtil.isEmpty(etName.getText().toString())) {
                    toast("请输入真实姓名");
                } else if (StringUtil.isEmpty(etSfz.getText().toString())) {
                    toast("请输入身份证号码");
                } else if (!IDCardCheck.validate_effective(etSfz.getText().toString()).equals(etSfz.getText().toString())) {
                    toast("请输入身份证号码");
                } else if (StringUtil.isEmpty(et_pinpai.getText().toString())) {
                    toast("请输入车辆品牌");
                } else if (StringUtil.isEmpty(tv_chengshi.getText().toString())) {
                    toast("请选择入驻城市");
                } else if (StringUtil.isEmpty(et_card.getText().toString())) {
                    toast("请输入您的车牌号");
                } else if (StringUtil.isEmpty(etCarcolor.getText().toString())) {
                    toast("请输入您的车辆颜色");
                } else if (type == 1 && StringUtil.isEmpty(etCompany.getText().toString())) {
                    toast("请输入您归属公司");
                } else {
                    // The dialog is shown before the request and dismissed in both callbacks
                    // below.
                    showDialog();
                    mMap.clear();
                    // Every slot and field is sent regardless of type. Slots not required for the
                    // current mode go out as empty strings; for example, car_img and che_on_img
                    // are empty for type 1 unless those photos were uploaded anyway.
                    mMap.put("userid", UserUtil.getUsers().id);
                    mMap.put("head", tou_path);
                    mMap.put("shenfenzheng", shen_path);
                    mMap.put("shenfenzheng_2", shenf_path);
                    // This is the activity's mode field, not an upload slot index.
                    mMap.put("type", type);
                    mMap.put("xingshizheng", xs_path);
                    mMap.put("xingshizheng_2", xsf_path);
                    mMap.put("jiashizheng", js_path);
                    mMap.put("jiashizheng_2", jsf_path);
                    mMap.put("yunying_img", ys_path);
                    mMap.put("ze_ren_img", bx_path);
                    // Sent even though only type 2 requires it, so its value may be empty.
                    mMap.put("car_img", cl_path);
                    mMap.put("che_on_img", rc_path);
                    mMap.put("realname", etName.getText().toString());
                    mMap.put("icard", etSfz.getText().toString());
                    mMap.put("brand", et_pinpai.getText().toString());
                    mMap.put("area_id", area_id);
                    mMap.put("carnumber", et_card.getText().toString());
                    mMap.put("color", etCarcolor.getText().toString());
                    // Sent even though only type 1 requires it.
                    mMap.put("wang_img", wyc_path);
                    mMap.put("complany_2", etCompany.getText().toString());
                    // The whole map is serialized to JSON and encrypted with the AESCrypt
                    // singleton. The server receives only this ciphertext, in the single form
                    // parameter "args".
                    String data = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                    OkGo.<String>post("http://203.0.113.10/api.php/Driver/driver_reg_one")
                            .params("args", data)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    dismissDialog();
                                    // The body is parsed into BaseBean. A code of 200 opens
                                    // ShiBieActivity without finishing this screen; any other code
                                    // shows the server's message.
                                    BaseBean baseBean = JsonUtils.GsonToBean(response.body().toString(), BaseBean.class);
                                    if (baseBean.code == 200) {
                                        startActivity(ShiBieActivity.class);
                                    } else {
                                        toast(baseBean.message);
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // On a request failure the dialog is closed and a generic
                                    // retry prompt is shown. The form keeps all its values, so the
                                    // user can submit again.
                                    super.onError(response);
                                    dismissDialog();
                                    toast("提交失败，请重试");
                                }
                            });
                }
                break;
            // Front ID photo uses request code shen, which maps to slot 1. The picker setup is the
            // same as for the head slot.
            case R.id.shenfenzheng:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(shen);
                break;

            // Uses request code shenf, which maps to slot 2.
            case R.id.shenfenzhengf:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(shenf);
                break;
            // Uses request code bx, which maps to slot 8.
            case R.id.baoxian:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(bx);
                break;
            // The hezhao view uses request code rc, so it fills rc_path in slot 10.
            case R.id.hezhao:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(rc);
                break;
            // The cheliang view uses request code cl, which maps to slot 9.
            case R.id.cheliang:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(cl);
                break;
            // Uses request code xs, which maps to slot 3.
            case R.id.xingshizheng:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(xs);
                break;
            // Uses request code xsf, which maps to slot 4.
            case R.id.xingshizhengf:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(xsf);
                break;
            // Uses request code js, which maps to slot 5.
            case R.id.jiashizheng:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(js);
                break;
            // Uses request code jsf, which maps to slot 6.
            case R.id.jiashizhengf:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(jsf);
                break;
            // Uses request code ys, which maps to slot 7.
            case R.id.yunshuzheng:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(ys);
                break;
            // Uses request code wyc, which maps to slot 11.
            case R.id.wangyueche:
                PictureSelector.create(RZShunFengActivity.this).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .scaleEnabled(true)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .forResult(wyc);
                break;
            case R.id.tv_chengshi:
                // Opens the city list with request code 10086. onActivityResult handles that code
                // by reading the area_id and area_name extras.
                startActivityForResult(Activity_yijichengshiliebiao.class, 10086);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a slot keeps its earlier image and path.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode) {
                // 图片选择结果回调
                case tou:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum set to 1, only index 0 is read. Because crop is enabled,
                    // the cropped file's path is the one uploaded, here into slot 0.
                    UploadImgByFile(list.get(0).getCutPath(), 0);
                    break;
                case shen:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 202 maps to slot 1.
                    UploadImgByFile(list.get(0).getCutPath(), 1);
                    break;
                case shenf:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 203 maps to slot 2.
                    UploadImgByFile(list.get(0).getCutPath(), 2);
                    break;
                case xs:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 204 maps to slot 3.
                    UploadImgByFile(list.get(0).getCutPath(), 3);
                    break;
                case xsf:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 205 maps to slot 4.
                    UploadImgByFile(list.get(0).getCutPath(), 4);
                    break;
                case js:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 206 maps to slot 5.
                    UploadImgByFile(list.get(0).getCutPath(), 5);
                    break;
                case jsf:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 207 maps to slot 6.
                    UploadImgByFile(list.get(0).getCutPath(), 6);
                    break;
                case ys:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 208 maps to slot 7.
                    UploadImgByFile(list.get(0).getCutPath(), 7);
                    break;
                case bx:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 209 maps to slot 8.
                    UploadImgByFile(list.get(0).getCutPath(), 8);
                    break;
                case cl:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 210 maps to slot 9.
                    UploadImgByFile(list.get(0).getCutPath(), 9);
                    break;
                case rc:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 211 maps to slot 10.
                    UploadImgByFile(list.get(0).getCutPath(), 10);
                    break;
                case wyc:
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // Request code 212 maps to slot 11.
                    UploadImgByFile(list.get(0).getCutPath(), 11);
                    break;
                case 10086:
                    // Both values come from the city list's result extras. area_id is what
                    // submission sends; area_name is only shown.
                    area_id = data.getStringExtra("area_id");
                    area_name = data.getStringExtra("area_name");
                    // Filling this TextView is what lets the city check in the submit handler
                    // pass.
                    TextUtil.setText(tv_chengshi, area_name);
                    break;
            }


        }
    }


    /**
     * Uploads one local image file and, on success, binds the returned path to the slot given by
     * type (0 to 11). This parameter shadows the activity's type field, so inside the method type
     * means the slot index, not the registration mode.
     */
    public void UploadImgByFile(String path, int type) {
        HashMap<String, RequestBody> params = new HashMap<>();
        // Both request parts are RequestBody values built by ToolsUtils.getBody: one for the user
        // id and one for the file.
        params.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));
        File file = new File(path);
        // The part key closes the quoted name after img and appends a filename attribute with the
        // file's name. A multipart header built around this key therefore carries both a name and
        // a filename.
        params.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        // Constructing this SubscriberRes subclass with the upload_one call is what issues the
        // request. Results arrive in the overridden callbacks.
        new SubscriberRes<String>(Net.getService().upload_one(params)) {
            @Override
            public void onSuccess(String url) {
                // The raw returned value is stored for submission, while the image view loads it
                // through Const.getbase. A slot index outside 0 to 11 stores nothing.
                if (type == 0) {
                    tou_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(ivHead);
                } else if (type == 1) {
                    shen_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(shenfenzheng);
                } else if (type == 2) {
                    shenf_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(shenfenzhengf);
                } else if (type == 3) {
                    xs_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(xingshizheng);
                } else if (type == 4) {
                    xsf_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(xingshizhengf);
                } else if (type == 5) {
                    js_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(jiashizheng);
                } else if (type == 6) {
                    jsf_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(jiashizhengf);
                } else if (type == 7) {
                    ys_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(yunshuzheng);
                } else if (type == 8) {
                    bx_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(baoxian);
                } else if (type == 9) {
                    cl_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(cheliang);
                } else if (type == 10) {
                    rc_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(hezhao);
                } else if (type == 11) {
                    wyc_path = url;
                    Glide.with(getContext()).load(Const.getbase(url)).into(wangyueche);
                }
            }

            // Left empty, so this subclass takes no action of its own when SubscriberRes calls
            // completeDialog.
            @Override
            public void completeDialog() {

            }
        };

    }


}
