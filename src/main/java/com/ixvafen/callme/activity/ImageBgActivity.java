/*
 * Lets the user change or reset the chat background. The choose row asks the presenter's config
 * method, passing this activity. The reset button calls RemoveTalkBackGround on the presenter. A
 * picker result coming back through onActivityResult hands the path of the first selected item to
 * the presenter for upload. The model callback is empty, so iv_bg is never updated here.
 */
package com.ixvafen.callme.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.ImageBgPresenter;
import com.ixvafen.callme.view.EntityView;

import java.util.List;

public class ImageBgActivity extends ToolBarActivity<ImageBgPresenter> implements EntityView<UserBean> {
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected String provideTitle() {
        return "聊天背景";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_liaotianbg;
    }

    @Override
    public ImageBgPresenter createPresenter() {
        return new ImageBgPresenter();
    }

    @Override
    public void model(UserBean model) {


    }

    @OnClick({R.id.ll_xuanze, R.id.tv_chongzhi})
    protected void message(View v) {
        // The view id decides which presenter call runs; rootView is passed to both the reset and
        // upload calls.
        switch (v.getId()) {
            case R.id.ll_xuanze:
                presenter.config(this);
                break;
            case R.id.tv_chongzhi:
                presenter.RemoveTalkBackGround(rootView);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10086, RESULT_OK and non-null data are processed. A
        // cancelled pick does nothing.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is uploaded. An empty selection list would throw here,
            // because get(0) is not guarded.
            presenter.UploadImgByFile(rootView, selectList.get(0).getPath(), 2);
        }
    }
}
