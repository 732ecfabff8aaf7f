/*
 * Shows another user's profile, with actions to send a friend request, view their feed, start a
 * chat or enlarge the avatar. During setup it reads the user id and a source label from the intent
 * and asks the presenter for the profile. The presenter returns the profile through model, which
 * fills the bound views. model also stores the name, id and avatar list that the click handler
 * relies on later. The avatar opens in a full-screen dialog that holds a picture pager.
 */
package com.ixvafen.callme.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PicturePageAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.AddFriendsPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.ViewPagerFixed;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * 添加好友
 */
public class AddFriendsActivity extends ToolBarActivity<AddFriendsPresenter> implements EntityView<UserBean> {
    @Override
    public AddFriendsPresenter createPresenter() {
        return new AddFriendsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_other;
    }

    @Override
    protected String provideTitle() {
        return "添加好友";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Set from the intent during setup, then replaced by the id of the loaded profile. The
     * request, feed and chat actions all use it.
     */
    public String friendid;
    public String username;//对方名字

    @OnClick({R.id.tv_add, R.id.ll_pengyouquan, R.id.ll_faxiaoxi, R.id.iv_head})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                presenter.ApplyFriend(friendid);//好友申请


                break;
            case R.id.ll_pengyouquan:
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type", 0).putExtra("friendid", friendid));//好友朋友圈

                break;
            case R.id.ll_faxiaoxi:
                // A chat needs a display name, so a tap made before the profile has loaded is
                // ignored.
                if (StringUtil.isEmpty(username)) break;
                RongIM.getInstance().startPrivateChat(getContext(), friendid, username);//聊天
                break;
            case R.id.iv_head:
                // mListPicPath is filled only by model, so after the profile arrives this pages
                // through its one avatar URL, starting at page 0.
                showPictureDialog(0, mListPicPath);//点击头像,大图显示
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();


        // from is only displayed, while friendid drives the profile request.
        String from = getIntent().getStringExtra("from");//来源,如扫描二维码
        friendid = getIntent().getStringExtra("friendid");

        TextUtil.setText(tv_from, from);

        presenter.getFriend(friendid);//获取好友详情

    }

    public ViewPagerFixed pager;
    public Dialog mDialog;
    public ArrayList<String> mListPicPath;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_from)
    TextView tv_from;

    @Override
    public void model(UserBean data) {
        // The server's id overwrites the intent value, so later actions use the id of the loaded
        // profile.
        friendid = data.id;
        username = data.username;
        // Each load builds a fresh one-item list holding just the current avatar.
        mListPicPath = new ArrayList<>();
        mListPicPath.add(data.avatar);

        TextUtil.setText(tv_bei, data.username);
        TextUtil.getImagePath(getContext(), data.avatar, iv_head, 6);
        TextUtil.setText(tv_nickname, data.username);
        // Any sex value other than exactly 男, including null, gets the other icon and background.
        // The age text is set the same way in both branches.
        if ("男".equals(data.sex)){
            tv_xingbie.setImageResource(R.mipmap.xingbie_nan);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
            TextUtil.setText(tv_nianling, data.birthday2);
        }else {
            tv_xingbie.setImageResource(R.mipmap.xingbie_nv);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_fenhong25));
            TextUtil.setText(tv_nianling, data.birthday2);
        }
        // Joins credit level and score into one line, so score_xin 3 and score_fen 80 give 信用评级
        // LV.:3当前分值80分.
        TextUtil.setText(tv_xinyong, "信用评级 LV.:" + data.score_xin + "当前分值" + data.score_fen+"分");
        TextUtil.setText(tv_id, "ID:" + data.id);
        TextUtil.setText(tv_diqu, data.area_name2);
        TextUtil.setText(tv_qianming, data.qian_name);


    }

    @BindView(R.id.tv_bei)
    TextView tv_bei;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;//昵称
    @BindView(R.id.tv_nianling)
    TextView tv_nianling;//年龄
    @BindView(R.id.tv_xingbie)
    ImageView tv_xingbie;//性别
    @BindView(R.id.iv_xingbie)
    LinearLayout iv_xingbie;//性别
    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;//信用
    @BindView(R.id.tv_id)
    TextView tv_id;//ID
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;//地区
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;//签名

    /**
     * 显示图片
     */
    public void showPictureDialog(int position, ArrayList<String> ListPicPath) {
        mDialog = new Dialog(getContext(), R.style.PictureDialog);
        Window window = mDialog.getWindow();

        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参值

        // Multiplying by 1.0 keeps the full size, so a 1080 by 1920 display gives a 1080 by 1920
        // window.
        p.height = (int) (d.getHeight() * 1.0);   //高度设置为屏幕
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕
        window.setAttributes(p);
        View v = View.inflate(getContext(), R.layout.picture_dialog, null);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        // The content width is the device width in pixels, and the height fills the parent.
        ViewGroup.LayoutParams LayoutParams = new ViewGroup.LayoutParams(deviceWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        mDialog.setContentView(v, LayoutParams);

        pager = (ViewPagerFixed) v.findViewById(R.id.gallery01);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        PicturePageAdapter mPagerAdapter = new PicturePageAdapter(ListPicPath, getContext());
        pager.setAdapter(mPagerAdapter);
        pager.setPageMargin(0);
        // The adapter is set before setCurrentItem so that the starting page exists when it is
        // selected.
        pager.setCurrentItem(position);
        //全屏模式
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();
        //图片点击事件
        mPagerAdapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {

            @Override
            public void OnClick() {
                // The listener can capture window because that local is never reassigned.
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mDialog.dismiss();
            }
        });
    }
}
