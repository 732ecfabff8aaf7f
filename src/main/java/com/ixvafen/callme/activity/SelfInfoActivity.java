/*
 * Profile card that shows one user and lets the owner edit their own profile. The "fid" extra
 * picks the user. If it matches the logged-in user, the presenter loads the user's own info;
 * otherwise it loads a friend. Either way the presenter calls model(UserBean), which fills the
 * views and builds the avatar preview list. Edits by the owner (name, signature, area, birthday,
 * sex) update the label and then call the presenter. A new avatar comes back through
 * onActivityResult and is uploaded from there. Logging out clears the stored user and returns to
 * LoginActivity.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PicturePageAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.SelfInfoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.BirthdayPopup;
import com.ixvafen.callme.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * @Descrpiton: 个人名片
 */
public class SelfInfoActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<UserBean> {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nianling)
    TextView tv_nianling;
    @BindView(R.id.tv_shengri)
    TextView tv_shengri;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    /**
     * Crop path of the last avatar picked in onActivityResult. It stays null until a photo is
     * chosen and is passed along with the other fields in the tv_edit case.
     */
    public String teamphoto;
    public ViewPagerFixed pager;
    /**
     * One-element list holding the avatar URL, built in model. It is null until the profile has
     * loaded.
     */
    public ArrayList<String> mListPicPath;
    public Dialog mDialog;
    @BindView(R.id.tv_jingyan)
    TextView tv_jingyan;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.ll_nianling)
    LinearLayout ll_nianling;
    @BindView(R.id.ll_diqu)
    LinearLayout ll_diqu;
    @BindView(R.id.ll_erweima)
    LinearLayout ll_erweima;
    /**
     * Set by model. The QR-code entry is ignored while it is still null.
     */
    public UserBean userBean;
    /**
     * id holds the "fid" extra. Comparing it with the logged-in user's id decides whether the
     * screen allows editing.
     */
    public String from, id;

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_sefinfo;
    }

    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Hides the toolbar's confirm button.
        tv_edit.setVisibility(View.GONE);
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("fid");
        // equals is called on the logged-in id, so a missing "fid" extra (null) simply counts as
        // someone else and goes to getFriend.
        if (!UserUtil.getUser().id.equals(id)) {
            presenter.getFriend(id);
        } else
            presenter.getSelfInfo(rootView);
    }

    @OnClick({R.id.iv_head, R.id.ll_name, R.id.ll_qianming, R.id.ll_dizhi, R.id.tv_edit, R.id.ll_jingyan, R.id.ll_sex, R.id.ll_shengri, R.id.tv_exit, R.id.ll_diqu, R.id.ll_erweima, 2131297319})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_erweima:
                // Ignores the tap until model has supplied the user's data.
                if (userBean == null) break;
                startActivity(new Intent(getContext(), ErWeiMaActivity.class)
                        .putExtra("id", userBean.id)
                        .putExtra("image", userBean.avatar)
                        .putExtra("name", userBean.username)
                        .putExtra("erweima", userBean.user_code)
                );
                break;
            case R.id.iv_head:
                // On your own profile, a tap asks for camera and storage permission, with retry,
                // before presenter.config opens the picker. A denial closes the whole screen. On
                // anyone else's profile, the tap opens the full-screen avatar preview instead.
                if (UserUtil.getUser().id.equals(id))
                    PermissionCompat.create(SelfInfoActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .retry(true)
                            .callBack(new OnRequestPermissionsCallBack() {
                                @Override
                                public void onGrant() {
                                    presenter.config(SelfInfoActivity.this);
                                }

                                @Override
                                public void onDenied(String permission, boolean doNotAsk) {
                                    SelfInfoActivity.this.finish();
                                }
                            }).build().request();
                else
                    showPictureDialog(0, mListPicPath);
                break;
            case R.id.ll_name:
                // Only the owner can edit. The TextView is handed to the presenter's dialog so
                // that it can show the new value.
                if (UserUtil.getUser().id.equals(id))
                    presenter.dialog(tv_name, 0, 15);
                break;
            case R.id.ll_qianming:
                if (UserUtil.getUser().id.equals(id))
                    presenter.dialog(tv_qianming, 1, 20);
                break;
            case R.id.ll_diqu:
                if (UserUtil.getUser().id.equals(id))
                    presenter.dialogone(tv_diqu, 0, 20);
                break;
            case R.id.ll_shengri:
                // Birthday editing is limited to the owner, in the same way as the other fields.
                if (!UserUtil.getUser().id.equals(id))
                    break;
                BirthdayPopup birthdayPopup = new BirthdayPopup(getContext());
                birthdayPopup.setMyOnClickListener(new BirthdayPopup.MyOnClickListener() {
                    @Override
                    public void selected(String anchorText) {
                        // An empty selection leaves both the label and the server value unchanged.
                        // Otherwise the label updates before the ModifyAge request.
                        if (!StringUtil.isEmpty(anchorText)) {
                            tv_shengri.setText(anchorText);
                            presenter.ModifyAge(anchorText);
                        }
                    }
                });
                new XPopup.Builder(getContext())
                        .asCustom(birthdayPopup)
                        .show();
                break;
            case R.id.ll_sex:
                if (UserUtil.getUser().id.equals(id))
                    showPopwindowSex(getContext());
                break;
            case R.id.tv_edit:
                // Values are read from the labels, so edits made through the dialogs and popups
                // are included. teamphoto is null if no photo was chosen in this session.
                String name = tv_name.getText().toString().trim();
                String sex = tv_sex.getText().toString().trim();
                String ca_date = tv_shengri.getText().toString().trim();
                String ca_place = tv_diqu.getText().toString().trim();
                String introduce = tv_qianming.getText().toString().trim();
                presenter.modifygrxx(name, sex, ca_date, ca_place, introduce, teamphoto);

                break;
            // 个人经验值
            case R.id.ll_jingyan:
                startActivity(ExperienceActivity.class);
                break;
            case R.id.ll_dizhi:
                startActivity(AddressSuperviseActivity.class);

                break;
            case R.id.tv_exit:
                // Order of steps: clear the stored user, close MainActivity through its static
                // reference, close this screen, then open the login screen.
                UserUtil.removeUserInfo();
                MainActivity.mMainActivity.finish();
                finish();
                startActivity(LoginActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 照片或视频选择后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10086 and non-null data are handled. Only the first
        // selected item's crop path is used and uploaded.
        if (requestCode == 10086 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            teamphoto = (selectList.get(0).getCutPath());
            presenter.UploadImgByFile(teamphoto);
        }
    }

    @Override
    public void model(UserBean bean) {
        // Kept so that the QR-code entry can pass id, avatar, name and code on.
        userBean = bean;
        TextUtil.setText(tv_name, bean.username);
        TextUtil.setText(tv_id, bean.id);
        TextUtil.setText(tv_qianming, bean.qian_name);
        TextUtil.setText(tv_sex, bean.sex);
        TextUtil.setText(tv_nianling, bean.birthday2);
        TextUtil.setText(tv_diqu, bean.area_name2);
        TextUtil.setText(tv_shengri, bean.birthday);
        TextUtil.setText(tv_jingyan, bean.score_xin);
        // This overwrites the previous line, so the shown text carries the prefix. For example,
        // score_xin "3" is displayed as "LV:3".
        TextUtil.setText(tv_jingyan, "LV:" + bean.score_xin);
        TextUtil.getImagePath(getContext(), bean.avatar, iv_head, 6);
        // A fresh list on each load means the preview always shows the latest avatar.
        mListPicPath = new ArrayList<String>();
        mListPicPath.add(bean.avatar);
    }

    public void showPictureDialog(int currentItem, ArrayList<String> mListPicPath) {
        mDialog = new Dialog(getContext(), R.style.PictureDialog);
        Window dialogWindow = mDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sizes the dialog window to the display's full height and width.
        p.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕高度
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);

        View mView = View.inflate(getContext(), R.layout.picture_dialog, null);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;// 屏幕宽

        // The content is as wide as the screen in pixels and fills the height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setContentView(mView, lp);

        pager = mView.findViewById(R.id.gallery01);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        PicturePageAdapter mAdapter = new PicturePageAdapter(mListPicPath, getContext());
        pager.setAdapter(mAdapter);
        pager.setPageMargin(0);
        // The caller passes 0, which opens on the avatar, the only item in the list.
        pager.setCurrentItem(currentItem);

        // The full-screen flag is set before show and cleared again just before dismiss in the
        // picture-click handler.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();
        // Tapping the picture closes the preview.
        mAdapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {
            @Override
            public void OnClick() {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mDialog.dismiss();
            }
        });
    }

    //  弹出性别界面
    public void showPopwindowSex(final Context context) {
        LayoutInflater manager = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = manager.inflate(R.layout.ui_pop_sex, null);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup covers the whole screen, is focusable and carries its own background and
        // animation, and ToolsUtils anchors it to tv_head.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);// 动画效果
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_baomi = view.findViewById(R.id.tv_baomi);
        TextView tv_man = view.findViewById(R.id.tv_man);
        TextView tv_women = view.findViewById(R.id.tv_women);
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets the label at once, sends the choice to ModifySex, then closes
                // the popup.
                TextUtil.setText(tv_sex, "男");
                presenter.ModifySex("男");
                window.dismiss();
            }
        });
        tv_women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextUtil.setText(tv_sex, "女");
                presenter.ModifySex("女");
                window.dismiss();
            }
        });
        // Choosing 保密 is saved like 男 and 女.
        tv_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextUtil.setText(tv_sex, "保密");
                presenter.ModifySex("保密");
                window.dismiss();
            }
        });
        // Tapping ll_setting closes the popup without changing the sex.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }
}
