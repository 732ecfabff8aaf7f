/*
 * Feedback screen where the user types text, attaches up to three images, and submits both through
 * FanKuiPresenter. Tapping ll_select_file hides the keyboard and opens PictureSelector.
 * onActivityResult appends the returned images to selectList, builds the RelseaseAdapter grid on
 * the first accepted batch and refreshes it. Tapping ll_tijiao sends the text with the compressed
 * image paths, and success() shows a toast and closes the screen.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.RelseaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.presenter.FanKuiPresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class FanKuiActivity extends ToolBarActivity<FanKuiPresenter> implements StateView {
    String content;
    public static final int ANIM_DURATION = 300;
    public String namelist;
    public String idlist = "0";
    public String pinglun = "1";
    private RelseaseAdapter mDongImageAdapter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_content)
    EditText tv_content;
    @BindView(R.id.ll_select_file)
    ImageView ll_select_file;
    @BindView(R.id.ll_tijiao)
    TextView ll_tijiao;
    /**
     * Images picked so far across all visits to the picker; onActivityResult keeps the total at
     * three or fewer, and onImageDelete removes from it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<LocalMedia> selectVideoList;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        selectVideoList = new ArrayList<>();
    }

    @Override
    public FanKuiPresenter createPresenter() {
        return new FanKuiPresenter();
    }


    /**
     * Bound by FanKuiActivity_ViewBinding to both ll_tijiao and ll_select_file; the view id picks
     * the branch.
     */
    @OnClick({R.id.ll_tijiao, R.id.ll_select_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_file:
                //先键盘收回，然后弹窗
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(tv_content.getWindowToken(), 0);
                }
                // Picks images only, one to three per visit, with the camera allowed and a square
                // crop. Compression must stay on, because submission reads getCompressPath from
                // each result.
                PictureSelector.create(FanKuiActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .setOutputCameraPath("/CustomPath")  // 自定义拍照保存路径
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .freeStyleCropEnabled(true)
                        .withAspectRatio(1, 1)
                        .isDragFrame(true)
                        .forResult(188);
                break;
            case R.id.ll_tijiao:
                content = tv_content.getText().toString();
                // Empty text blocks submission with a toast. Images are optional: with none
                // picked, an empty list is sent.
                if (!TextUtils.isEmpty(content)) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        strings.add(selectList.get(i).getCompressPath());
                    }
                    // The dialog is shown before the request is made; success() then closes the
                    // whole activity.
                    showDialog();
                    presenter.FanKui(content, strings);
                } else {
                    toast("内容不能为空");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results count only when resultCode is RESULT_OK, so a cancelled picker leaves
                // selectList unchanged.
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && localMediaList != null) {
                        // maxSelectNum limits a single visit, not the total, so the check is done
                        // here. With 2 already held and 2 returned, 4 > 3 and the whole batch is
                        // rejected; with 1 held and 2 returned, all 3 are kept.
                        if (selectList.size() + localMediaList.size() > 3) {
                            ToolsUtils.toast(getContext(), "最多选择三张图片");
                        } else {
                            selectList.addAll(localMediaList);
                            // The adapter, the three-column grid and the list's visibility are set
                            // up only once, on the first accepted batch.
                            if (mDongImageAdapter == null) {
                                mDongImageAdapter = new RelseaseAdapter(getContext(), new RelseaseAdapter.IOnImageAction() {
                                    @Override
                                    public void onImageSee(int position) {
                                        // Previews the tapped image within the full current
                                        // selection, starting at its position.
                                        PictureSelector.create(FanKuiActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                                    }

                                    @Override
                                    public void onImageDelete(int position) {
                                        // Removes the image from the shared list and then pushes
                                        // the whole list back into the adapter so the grid matches
                                        // it.
                                        selectList.remove(position);
                                        mDongImageAdapter.addDatas(selectList, 1);
                                    }
                                });
                                recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                recycleView.setAdapter(mDongImageAdapter);
                                recycleView.setVisibility(View.VISIBLE);
                            }
                            // Every accepted batch pushes the full selectList to the adapter, not
                            // just the new items.
                            mDongImageAdapter.addDatas(selectList, 1);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void success() {
        // Reached through the StateView callback; it shows a toast and then closes the screen.
        toast("发布成功");
        finishActivity();
    }

    @Override
    public void verification() {

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yijianfankui;
    }

    @Override
    protected String provideTitle() {
        return "发布动态";
    }


}
