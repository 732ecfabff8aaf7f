/*
 * Lets the user compose and publish a post made of text, a location, a visibility list, a comment
 * switch, and either up to nine images or one video. Every click goes through onViewClicked.
 * Pickers and sub-screens are started for a result, and the answers come back to onActivityResult
 * under request codes 188 (images), 289 (video), 10001 (location) and 10086 (visibility). Images
 * and video exclude each other: the picker sheet refuses images once videopath1 is set, and
 * refuses video while selectList holds items. Publishing hands the collected fields to the
 * presenter, and the presenter's success() callback closes the screen.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.RelseaseAdapter;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.ReleaseDynamicPresenter;
import com.ixvafen.callme.utils.GlideLoadUtils;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

/**
 * Acts as the StateView for ReleaseDynamicPresenter. The presenter receives the post data from the
 * publish branch of onViewClicked, and success() is the callback that ends the screen.
 */
public class ReleaseDynamicActivity extends ToolBarActivity<ReleaseDynamicPresenter> implements StateView {


    @BindView(R.id.iv_shipin)
    ImageView ivShipin;
    /**
     * Stays null until the first image result arrives. It is then created once and reused for
     * every later refresh of the grid.
     */
    private RelseaseAdapter mDongImageAdapter;
    /**
     * Duration in milliseconds of the picker sheet's slide in and slide out. inAnim and outAnim
     * return it so the layer knows how long each animation runs.
     */
    public static final int ANIM_DURATION = 300;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_select_file)
    ImageView llSelectFile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_dynamic_content)
    TextView etDynamicContent;
    @BindView(R.id.ll_see)
    LinearLayout ll_see;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.tv_img)
    ImageView tv_img;
    /**
     * Sent to the presenter with every post. It keeps "0" unless a 10086 result replaces it
     * together with namelist.
     */
    public String idlist="0";//id集合
    public String namelist="公开";//姓名集合
    /**
     * Images picked so far, at most nine. At publish their compressed paths are uploaded, and
     * while the list is non-empty the video option is refused.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    String imagePath;
    /**
     * Flipped between "1" and "0" by the tv_img switch and passed unchanged to both upload calls.
     */
    public String pinglun = "1";//是否允许评论
    /**
     * Read from the launching intent (default 0) and forwarded as is to both upload calls.
     */
    public int typexin;

    String content;
    String address;
    String pathlist;
    String smallImage;
    String videoDuration;
    String videoImage;
    String videopath;
    /**
     * Path of the chosen video. Null means no video is chosen, which both the image picker check
     * and the publish branch rely on.
     */
    String videopath1;
    /**
     * Filled from the 289 result; only its first element's path is used.
     */
    private List<LocalMedia> selectVideoList;//视频选择
    /**
     * Set to "0" when the image picker is launched and to "1" when the video picker is launched.
     */
    String type;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        selectVideoList=new ArrayList<>();
        // A missing extra gives 0.
        typexin = getIntent().getIntExtra("typexin", 0);
        // The toolbar's tv_edit is reused as the publish button and handled by the tv_edit branch
        // of onViewClicked.
        tv_edit.setText("发布");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setTextColor(getResources().getColor(R.color.theme_organ1));
        // Prefills the location from the app model. A 10001 result can replace it, and the text
        // shown at publish time is what gets sent.
        TextUtil.setText(tvAddress, BaseApp.getModel().getWeizhi());
    }


    @Override
    public ReleaseDynamicPresenter createPresenter() {
        return new ReleaseDynamicPresenter();
    }
    @Override
    protected String provideTitle() {
        return "发布动态";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_release_dynamic;
    }

    @Override
    public void verification() {

    }

    /**
     * Opens the gallery in single-select mode for video only, showing clips between 10 and 15
     * seconds and recording 10-second clips. The pick comes back under request code 289, where
     * videopath1 is set.
     */
    public void setVideo() {
        PictureSelector.create(ReleaseDynamicActivity.this)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .videoQuality(0)// 视频录制质量 0 or 1
                .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用
                .videoMinSecond(10)//显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(10)//视频秒数录制
                .isDragFrame(false)
                .compress(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .isDragFrame(true)
                .forResult(289);
    }

    /**
     * One handler for all five views. The view binding attaches debouncing listeners to each of
     * them, and every listener forwards here.
     */
    @OnClick({R.id.ll_address, R.id.ll_see, R.id.ll_select_file,R.id.tv_img,R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                // Opens the map picker tagged with "from" = "rizhi". The chosen address comes back
                // under 10001.
                Intent intent = new Intent(this.getContext(), MapActivity.class);
                intent.putExtra("from", "rizhi");
                startActivityForResult(intent, 10001);
                break;
            case R.id.ll_see:
                // The visibility screen returns namelist and idlist under 10086.
                startActivityForResult(ShuiokseeActivity.class, 10086);
                break;
            case R.id.ll_select_file:
                //选择动态图片
            PermissionCompat.create(getContext())
                    .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .retry(true)
                    .callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            //获取输入法管理器
                            InputMethodManager imm= (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                //隐藏软键盘
                                imm.hideSoftInputFromWindow(etDynamicContent.getWindowToken(), 0);
                            }
                            // Bottom sheet with three actions: images (tv_pic), video (tv_album)
                            // and cancel. It closes on an outside touch or the back key.
                            AnyLayer.with(getContext())
                                    .contentView(R.layout.layer_pic)
                                    .backgroundColorRes(R.color.dialog_bg)
                                    .gravity(Gravity.BOTTOM)
                                    .cancelableOnTouchOutside(true)
                                    .cancelableOnClickKeyBack(true)
                                    .contentAnim(new AnyLayer.IAnim() {
                                        @Override
                                        public long inAnim(View v) {
                                            AnimHelper.startBottomInAnim(v, ANIM_DURATION);
                                            return ANIM_DURATION;
                                        }

                                        @Override
                                        public long outAnim(View v) {
                                            AnimHelper.startBottomOutAnim(v, ANIM_DURATION);
                                            return ANIM_DURATION;
                                        }
                                    })
                                    .onClick(R.id.tv_pic, new AnyLayer.OnLayerClickListener() {
                                        @Override
                                        public void onClick(AnyLayer anyLayer, View v) {
                                            // Images may only be added while no video is chosen.
                                            // Otherwise the sheet stays open and a toast is shown.
                                            if (videopath1 == null) {
                                                anyLayer.dismiss();
                                                type="0";
                                                // Allows one to nine images per launch, compressed,
                                                // with a camera button. The result arrives under
                                                // 188, where the running total is checked again.
                                                PictureSelector.create(ReleaseDynamicActivity.this)
                                                        .openGallery(PictureMimeType.ofImage())
                                                        .maxSelectNum(9)// 最大图片选择数量 int
                                                        .minSelectNum(1)// 最小选择数量 int
                                                        .imageSpanCount(4)// 每行显示个数 int
                                                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                                        .previewImage(true)// 是否可预览图片 true or false
                                                        .isCamera(true)// 是否显示拍照按钮 true or false
                                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                                        .enableCrop(false)// 是否裁剪 true or false
                                                        .compress(true)// 是否压缩 true or false
                                                        .freeStyleCropEnabled(true)
                                                        .withAspectRatio(1, 1)
                                                        .isDragFrame(true)
                                                        .forResult(188);//结果回调onActivityResult code
                                            } else {
                                                ToolsUtils.toast(getContext(), "已上传视频");
                                            }
                                        }
                                    })
                                    .onClick(R.id.tv_album, new AnyLayer.OnLayerClickListener() {
                                        @Override
                                        public void onClick(AnyLayer anyLayer, View v) {
                                            // Video may only be chosen while no image is selected.
                                            if (selectList == null || selectList.size() == 0) {
                                                anyLayer.dismiss();
                                                type = "1";
                                                setVideo();
                                            } else {
                                                ToolsUtils.toast(getContext(), "已上传照片");
                                            }
                                        }
                                    })
                                    .onClick(R.id.tv_cancel, new AnyLayer.OnLayerClickListener() {
                                        @Override
                                        public void onClick(AnyLayer anyLayer, View v) {
                                            anyLayer.dismiss();
                                        }
                                    })
                                    .show();
                        }

                        // Nothing happens on refusal, so the picker sheet is not shown.
                        @Override
                        public void onDenied(String s, boolean b) {

                        }
                    }).build().request();

                break;
            case R.id.tv_edit:
                //做发布动作
                content = etDynamicContent.getText().toString();
                address = tvAddress.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // For example, with content "hi", no images and videopath1 set, the video
                    // upload runs. With three images, the image upload runs and any video is
                    // ignored.
                    if (selectList == null || selectList.size() == 0) {
                        if (videopath1 != null) {
                            showDialog();
                            presenter.UploadVideoByFile(content, videopath1, address, idlist, pinglun, typexin);
                        } else {
                            ToolsUtils.toast(getContext(), "请至少选择一张图片或视频");
                        }

                    } else {
                        // Collects the compressed paths, since the image picker was configured
                        // with compress(true).
                        ArrayList<String> imgs = new ArrayList<String>();
                        for (int i = 0; i < selectList.size(); i++) {
                            imgs.add(selectList.get(i).getCompressPath());
                        }
                        // A dialog is shown before the upload starts; success() later ends the
                        // activity.
                        showDialog();
                        presenter.SaveDongTaiImg(content, imgs, address, idlist, pinglun, typexin);
                    }
                } else {
                    toast("内容不能为空");
                }
                break;
            case R.id.tv_img:
                // Each tap flips the icon and the value, for example "1" with kaiguan_1 becomes
                // "0" with kaiguan_0.
                if (pinglun.equals("1")) {
                    tv_img.setImageResource(R.mipmap.kaiguan_0);
                    pinglun = "0";

                } else {
                    tv_img.setImageResource(R.mipmap.kaiguan_1);
                    pinglun = "1";
                }
                Log.e("TAG",pinglun);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled picker or sub-screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && list != null) {
                        // The cap applies to the running total. For example, 6 kept images plus 4
                        // new ones makes 10, which is over 9, so the whole new batch is dropped
                        // and nothing is added.
                        if (selectList.size() + list.size() > 9) {
                            ToolsUtils.toast(getContext(), "最多选择九张图片");
                            return;
                        } else {
                            selectList.addAll(list);
                            // The first accepted batch creates the adapter, attaches a
                            // three-column grid and shows the list.
                            if (mDongImageAdapter == null) {
                                mDongImageAdapter = new RelseaseAdapter(getContext(), new RelseaseAdapter.IOnImageAction() {
                                    @Override
                                    public void onImageSee(int i) {
                                        // Previews the tapped position over the whole current
                                        // selectList.
                                        PictureSelector.create(ReleaseDynamicActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(i, selectList);
                                    }

                                    @Override
                                    public void onImageDelete(int index) {
                                        // Deletes from the shared list and redraws the grid. Once
                                        // the list is empty, the video option is accepted again.
                                        selectList.remove(index);
                                        mDongImageAdapter.addDatas(selectList, 1);
                                    }
                                });
                                recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                recycleView.setAdapter(mDongImageAdapter);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            // Redraws with the full list every time, not just the new batch.
                            mDongImageAdapter.addDatas(selectList, 1);
                        }
                    }
                    break;
                case 10001:
                    // Replaces the shown location, which is what the publish branch reads.
                    String address = data.getStringExtra("address");
                    TextUtil.setText(tvAddress, address);
                    break;
                case 10086://选择谁可以看
                    namelist = data.getStringExtra("namelist");
                    idlist = data.getStringExtra("idlist");
                    // The default value is shown as is; any other list is shown after the fixed
                    // label text.
                    if (namelist.equals("公开")) {
                        TextUtil.setText(tv_see, namelist);
                    } else {
                        TextUtil.setText(tv_see, "谁不可看" + "     " + namelist);
                    }
                    break;
                case 289:
                    // 视频选择结果回调
                    selectVideoList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (int i = 0; i < selectList.size(); i++) {
                            selectList.remove(i);
                        }
                    }
                    // Setting videopath1 blocks further image picks and enables the video upload
                    // at publish. The thumbnail is loaded into ivShipin.
                    videopath1 = selectVideoList.get(0).getPath();
                    GlideLoadUtils.getInstance().glideLoad(getContext(), videopath1, ivShipin, 1);
                    ivShipin.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called by the presenter after a successful upload; it shows a toast and closes the screen.
     */
    @Override
    public void success() {
        toast("发布成功");
        finishActivity();
    }
}
