/*
 * Shows another user's profile screen. initAllMembersView reads a UserBean, a "from" text and a
 * friend id from the launching Intent. It fills the bound views from the bean directly, or, when
 * no bean came but the id is non-empty, asks OtherPresenter to load the user, which is then shown
 * by model(). Both paths set userBean and mListPicPath, which message() later reads; the chat,
 * moments and add actions all send friendid. showPictureDialog builds a separate full-screen
 * paging dialog over a list of image paths.
 */
package com.ixvafen.callme.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import com.ixvafen.callme.presenter.OtherPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.ViewPagerFixed;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * As the EntityView of OtherPresenter, it receives a single loaded UserBean through model().
 */
public class OtherActivity extends ToolBarActivity<OtherPresenter> implements EntityView<UserBean> {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_bei)
    TextView tv_bei;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_nianling)
    TextView tv_nianling;
    @BindView(R.id.tv_xingbie)
    ImageView tv_xingbie;
    @BindView(R.id.iv_xingbie)
    LinearLayout iv_xingbie;
    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.tv_from)
    TextView tv_from;
    /**
     * Null until set from the Intent extra or by model(); message() reads it only for the chat
     * title.
     */
    public UserBean userBean;
    /**
     * Kept as a field so the picture click listener can dismiss this dialog.
     */
    public Dialog mDialog;
    public ViewPagerFixed pager;
    /**
     * Holds just the avatar path once a user is known; it stays null while no user has been passed
     * or loaded.
     */
    public ArrayList<String> mListPicPath;
    /**
     * Taken from the Intent and used for loading, private chat, moments and friend requests; it
     * may be null.
     */
    public String friendid;

    @Override
    public OtherPresenter createPresenter() {
        return new OtherPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        String from = getIntent().getStringExtra("from");
        friendid = getIntent().getStringExtra("friendid");
        TextUtil.setText(tv_from,from);
        // A passed bean takes priority, and the presenter is asked only when there is no bean and
        // friendid is non-empty; with neither, only tv_from is filled.
        if (null != userBean) {
            TextUtil.setText(tv_bei,userBean.username);
            TextUtil.getImagePath(getContext(), userBean.avatar, iv_head, 6);
            mListPicPath = new ArrayList<>();
            mListPicPath.add(userBean.avatar);
            TextUtil.setText(tv_nickname,userBean.username);
            // Only the exact value "男" takes the first branch; any other value, null included,
            // gets the second icon and background, and both set the same age text.
            if ("男".equals(userBean.sex)) {
                this.tv_xingbie.setImageResource(R.mipmap.xingbie_nan);
                iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
                TextUtil.setText(tv_nianling,userBean.birthday2);
            }else{
                tv_xingbie.setImageResource(R.mipmap.xingbie_nv);
                iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_fenhong25));
                TextUtil.setText(tv_nianling,userBean.birthday2);
            }
            // Label, score_xin and score_fen are joined with no spaces, e.g. score_xin 3 and
            // score_fen 80 give "信用评级 LV.:3当前分值80分".
            TextUtil.setText(tv_xinyong,"信用评级 LV.:"+userBean.score_xin+"当前分值"+userBean.score_fen+"分");
            TextUtil.setText(tv_id,"ID:"+userBean.id);
            TextUtil.setText(tv_diqu,userBean.area_name2);

        } else if (!StringUtil.isEmpty(friendid)){
            // Nothing is shown here; the loaded user reaches the screen through model().
            presenter.getFriend(friendid);
        }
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
     * One handler for four views; the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_add,R.id.ll_faxiaoxi, R.id.ll_pengyouquan, R.id.iv_head})
    protected void message(View v){
        switch (v.getId()){
            case R.id.ll_faxiaoxi://私信
                // With no user loaded yet the chat title is null; friendid is the chat target
                // either way.
                String title = null == userBean ? null : userBean.username;
                StringUtil.isEmpty(title);
                RongIM.getInstance().startPrivateChat(getContext(), friendid, title);
                break;
            case R.id.ll_pengyouquan://朋友圈
                // Opens the moments screen with type 0 and the same friendid.
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type", 0).putExtra("friendid",friendid));
                break;
            case R.id.tv_add://添加好友
                presenter.ApplyFriend(friendid);
                break;
            case R.id.iv_head:
                // mListPicPath is assigned from the passed bean or in model(), so the viewer list
                // holds just the avatar.
                ToolsUtils.showPopwindowPic(getContext(), iv_head, mListPicPath,0);
                break;
        }
    }
    @Override
    public void model(UserBean model) {
        // Replacing both the list and userBean makes later avatar and chat taps use the loaded
        // user.
        mListPicPath = new ArrayList<>();
        mListPicPath.add(model.avatar);
        userBean = model;
        TextUtil.setText(tv_nickname,model.username);
        // Unlike the Intent path, this one also fills tv_qianming.
        TextUtil.setText(tv_qianming,model.qian_name);
        TextUtil.setText(tv_diqu,model.area_name2);

        TextUtil.getImagePath(getContext(), model.avatar, iv_head, 6);
        // Puts the remark name from is_friends, not the username, into tv_bei, so the loaded model
        // must carry is_friends.
        TextUtil.setText(tv_bei,model.is_friends.remark_name);
        if ("男".equals(model.sex)) {
            tv_xingbie.setImageResource(R.mipmap.xingbie_nan);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
            TextUtil.setText(tv_nianling,model.birthday2);
        }else{
            tv_xingbie.setImageResource(R.mipmap.xingbie_nv);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_fenhong25));
            TextUtil.setText(tv_nianling,model.birthday2);
        }
        TextUtil.setText(tv_xinyong,"信用评级 LV.:"+model.score_xin+"当前分值"+model.score_fen+"分");
        TextUtil.setText(tv_id,"ID:"+model.id);
    }
    /**
     * Shows the given paths in a full-screen pager dialog opened at position; tapping a picture
     * closes it.
     */
    public void showPictureDialog(int position, final ArrayList<String> mListPicPath) {
        mDialog = new Dialog(getContext(), R.style.PictureDialog);
        final Window window = mDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The 1.0 factor keeps the full display size, e.g. a 1080 x 1920 display gives a 1080 x
        // 1920 window.
        p.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕的1.0
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0
        window.setAttributes(p);
        View view = View.inflate(getContext(), R.layout.picture_dialog, null);
        //设置屏幕宽度
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setContentView(view,lp);
        // Dialog中的viewpager
        pager = (ViewPagerFixed) view.findViewById(R.id.gallery01);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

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
        };
        PicturePageAdapter adapter = new PicturePageAdapter(mListPicPath, getContext());
        pager.setAdapter(adapter);
        pager.setPageMargin(0);
        pager.setOnPageChangeListener(listener);
        // Done after setAdapter so the pager has pages to move to.
        pager.setCurrentItem(position);
        // Fullscreen is set before show() and cleared again in the picture click listener when the
        // dialog closes.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();
        // Attached after show(); a tap on any page clears fullscreen and dismisses mDialog.
        adapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {

            @Override
            public void OnClick() {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mDialog.dismiss();
            }
        });
    }
}
