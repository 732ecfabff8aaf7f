/*
 * Shows the logged-in user's profile and lets the user edit it. On start it fills the labels from
 * UserUtil.getUsers(), and taps routed through onViewClicked open an image selector, a nickname
 * screen, or one of two option pickers. Each edit updates its label at once. It then puts userid
 * and the changed field into the shared mMap, serialises it with StringUtil.toJson, encrypts it
 * with AESCrypt and sends it to the update_driver_info endpoint. Text edits go through getData as
 * a GET, a new head image is posted from onActivityResult with the cropped file, and replies
 * surface only as a toast of their message.
 */
package com.ixvafen.callme.dache.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.dache.beans.BaseBean;
import com.ixvafen.callme.utils.AESCrypt;
import com.ixvafen.callme.utils.JsonUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyInfoActivity extends ToolBarActivity{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.huiyuan)
    ImageView huiyuan;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.nicheng_layout)
    LinearLayout nichengLayout;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.xingbie_layout)
    LinearLayout xingbieLayout;
    @BindView(R.id.nianling)
    TextView nianling;
    @BindView(R.id.nianling_layout)
    LinearLayout nianlingLayout;
    @BindView(R.id.phonenumber)
    TextView phonenumber;
    @BindView(R.id.phonenumber_layout)
    LinearLayout phonenumberLayout;
    @BindView(R.id.mycar)
    TextView mycar;
    @BindView(R.id.mycar_layout)
    LinearLayout mycarLayout;
    @BindView(R.id.duihao)
    ImageView duihao;
    @BindView(R.id.rz_txt)
    TextView rzTxt;
    @BindView(R.id.renzheng_layout)
    LinearLayout renzhengLayout;
    @BindView(R.id.duihao1)
    ImageView duihao1;
    @BindView(R.id.clrz_txt)
    TextView clrzTxt;
    @BindView(R.id.cheliang_layout)
    LinearLayout cheliangLayout;
    /**
     * Request payload shared by every edit; each sender clears it first, so a request carries
     * userid plus one changed field, or only userid for the head upload.
     */
    Map<String,Object> mMap = new HashMap<>();
    UserUtil userUtil;
    /**
     * Holds the last image selection; onActivityResult replaces it and reads only index 0, whose
     * cropped path is both displayed and uploaded.
     */
    private ArrayList<LocalMedia> list = new ArrayList<>();
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The stored head value is appended to the server base address, and circleCrop makes Glide
        // draw it as a round avatar.
        Glide.with(this).load("http://203.0.113.10/"+UserUtil.getUsers().head)
                .apply(new RequestOptions().circleCrop()).into(photo);
        phonenumber.setText(UserUtil.getUsers().mobile);
        xingbie.setText(UserUtil.getUsers().sex);
        nianling.setText(UserUtil.getUsers().age);
        nickname.setText(UserUtil.getUsers().nickname);
        // A state of exactly 1 shows the group13 icon with the verified label; any other value,
        // including 0, falls back to the duihao icon with the unverified label.
        if (UserUtil.getUsers().auth_realname_state==1){
            duihao.setImageResource(R.drawable.group13);
            rzTxt.setText("已认证");
        }else {
            duihao.setImageResource(R.drawable.duihao);
            rzTxt.setText("未认证");
        }
        // Same two-way choice for the car state, driving the second icon and label.
        if (UserUtil.getUsers().auth_car_state==1){
            duihao1.setImageResource(R.drawable.group13);
            clrzTxt.setText("已认证");
        }else {
            duihao1.setImageResource(R.drawable.duihao);
            clrzTxt.setText("未认证");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected String provideTitle() {
        return "我的信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.photo,R.id.nicheng_layout,R.id.xingbie_layout,R.id.nianling_layout,R.id.phonenumber_layout,R.id.mycar_layout,R.id.iv_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("fangshi","");
        switch (view.getId()) {
            case R.id.photo:
                // Opens single-image selection with a camera button and a 4:3 crop; the result
                // returns through onActivityResult under request code 188, which must match the
                // check there.
                PictureSelector.create(MyInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(4,3)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .forResult(188);
                break;
            case R.id.nicheng_layout:
                // The returned name is read in the resultCode == 1 branch of onActivityResult from
                // the "nickname" extra.
                startActivityForResult(Activity_xiugainicheng.class,1);
                break;
            case R.id.xingbie_layout:
                onOptionPicker(view);
                break;
            case R.id.nianling_layout:
                AgePicker(view);
                break;
            case R.id.phonenumber_layout://手机号不用跳转
                break;
            case R.id.mycar_layout:
                // Opens the car screen without asking for a result.
                startActivity(Activity_wodecheliang.class);
                break;
            case R.id.iv_back:
                finish();
                break;
                default:
                    break;
        }
    }
    /**
     * Shows a non-cycling picker of six decade labels with index 1 preselected; the picked label
     * text, not its index, becomes both the age label and the "age" value sent to the server.
     */
    public void AgePicker(View view){
        final OptionPicker picker = new OptionPicker(this, new String[]{"50后", "60后", "70后", "80后","90后","00后"});
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.RED, 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                nianling.setText(item);
                // Clearing drops keys left by an earlier edit, so only userid and age are sent.
                mMap.clear();
                mMap.put("userid",UserUtil.getUsers().id);
                mMap.put("age",item);
                try {
                    // If JSON building or encryption throws, the error is only printed: the label
                    // already shows the new value but no request goes out.
                    getData(AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }
    /**
     * Same picker setup as AgePicker with two options; index 1 is preselected and the picked
     * string is sent under "sex".
     */
    public void onOptionPicker(View view) {
        final OptionPicker picker = new OptionPicker(this, new String[]{"男", "女"});
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.RED, 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                xingbie.setText(item);
                mMap.clear();
                mMap.put("userid",UserUtil.getUsers().id);
                mMap.put("sex",item);
                try {
                    getData(AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        picker.show();
    }
    /**
     * Sends one encrypted payload as the "args" parameter of a GET; tag(this) ties the request to
     * this activity so it can be cancelled by that tag. The reply is parsed into BaseBean and its
     * message is toasted whatever code it carries.
     */
    public void getData(String args) {
        OkGo.<String>get("http://203.0.113.10/api.php/Driver/update_driver_info")
                .params("args",args)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean = JsonUtils.GsonToBean(response.body().toString(),BaseBean.class);
                        if (bean.code==200){
                            toast(bean.message);
                        }else {
                            toast(bean.message);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are needed: 188 is the code passed to forResult for the image selector,
        // and a cancelled selection does not report RESULT_OK.
        if(resultCode == RESULT_OK&&requestCode==188){
            // With maxSelectNum(1) only index 0 is used; getCutPath gives the cropped copy because
            // enableCrop was set on the selector.
            list = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            Glide.with(this).load(list.get(0).getCutPath()).apply(new RequestOptions().circleCrop()).into(photo);
            mMap.clear();
            // Unlike the other edits the payload holds only userid; the image travels separately
            // as the "head" file part of a POST.
            mMap.put("userid",UserUtil.getUsers().id);
            try {
                String encrypt = AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap));
                OkGo.<String>post("http://203.0.113.10/api.php/Driver/update_driver_info")
                        .params("args",encrypt)
                        .params("head", new File(list.get(0).getCutPath()))
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean = JsonUtils.GsonToBean(response.body().toString(),BaseBean.class);
                                if (bean.code==200){
                                    toast(bean.message);
                                }else {
                                    toast(bean.message);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked regardless of requestCode: any result with code 1 is taken as a returned
        // nickname read from the "nickname" extra of data.
        if (resultCode==1){
            String name = data.getStringExtra("nickname");
            nickname.setText(name);
            // Goes through getData, so the nickname is sent as a GET like age and sex.
            mMap.clear();
            mMap.put("userid",UserUtil.getUsers().id);
            mMap.put("nickname",name);
            try {
                getData(AESCrypt.getInstance().encrypt(StringUtil.toJson(mMap)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
