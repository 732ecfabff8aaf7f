/*
 * Shows another user's profile and lets the viewer chat with them, mute or pin their private
 * conversation, edit the remark name, delete or block them, and preview the avatar.
 * initAllMembersView reads userId from the launching intent and asks the presenter for that
 * friend. model then fills the labels from a UserBean and asks RongIM for the current mute and pin
 * states to set the two switch icons. Every click goes through button, which keeps the isMian,
 * isTop and isShow flags in step with the switches and the settings panel. Delete and block pass
 * through a confirmation popup before the presenter is called.
 */
package com.ixvafen.callme.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PicturePageAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.OtherInfoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.ViewPagerFixed;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class OtherInfoActivity extends ToolBarActivity<OtherInfoPresenter> implements EntityView<UserBean> {
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_bei)
    TextView tv_bei;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.iv_darao)
    ImageView iv_darao;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_bei)
    TextView iv_bei;
    public String userName;
    /**
     * Null until model runs; only the chat branch checks it, so a chat tap before the user is
     * loaded does nothing.
     */
    public UserBean userBean;
    /**
     * Rebuilt in model with a single entry, the avatar, so the head-image preview opens at index
     * 0. It stays null until model runs.
     */
    public ArrayList<String> mListPicPath;
    public ViewPagerFixed pager;

    /**
     * Holds the latest dialog from showPictureDialog; each call replaces it. The picture-click
     * listener dismisses whatever this field holds at the moment of the click.
     */
    public Dialog mDialog;
    /**
     * Read from the "userId" extra. Every RongIM call uses userId + "", so a missing extra becomes
     * the literal string "null" as the conversation target.
     */
    public String userId;
    /**
     * Mirrors the mute switch: true means the private conversation was set to DO_NOT_DISTURB and
     * iv_darao shows kaiguan_1.
     */
    public boolean isMian = false;
    /**
     * Mirrors the pin switch. It is flipped before the RongIM request and reset in onError.
     */
    public boolean isTop = false;
    /**
     * True while ll_setting is visible; only the iv_col branch changes it.
     */
    public boolean isShow = false;


    @Override
    public OtherInfoPresenter createPresenter() {
        return new OtherInfoPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        iv_col.setVisibility(View.GONE);
        userId = getIntent().getStringExtra("userId");
        // The labels stay empty until model receives a UserBean.
        presenter.getFriend(userId);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_otherinfo;
    }

    @Override
    protected String provideTitle() {
        return "用户信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * One handler serves all eight bound ids, and the view id picks the branch.
     */
    @OnClick({R.id.iv_col, R.id.ll_delete, R.id.ll_black, R.id.tv_submit, R.id.iv_head, R.id.iv_darao, R.id.ll_bei, R.id.iv_top})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                // Each tap flips the flag and shows or hides ll_setting to match, so two taps
                // return to the starting state.
                isShow = !isShow;
                if (isShow) {
                    ll_setting.setVisibility(View.VISIBLE);
                } else {
                    ll_setting.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                if (userBean == null) {
                    break;
                }
                // The chat title prefers a non-empty remark name, else the username. For example,
                // remark "Mom" and username "amy" open a chat titled "Mom".
                RongIM.getInstance().startPrivateChat(getContext(), userBean.id, !StringUtil.isEmpty(userBean.is_friends.remark_name) ? userBean.is_friends.remark_name : userBean.username);
                break;
            case R.id.iv_darao:
                // The flag and the switch icon change right away. If RongIM reports an error, the
                // onError callback puts both back.
                isMian = !isMian;
                if (isMian) {
                    iv_darao.setImageResource(R.mipmap.kaiguan_1);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, (userId + ""), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            isMian = false;
                            iv_darao.setImageResource(R.mipmap.kaiguan_0);
                        }
                    });
                } else {
                    iv_darao.setImageResource(R.mipmap.kaiguan_0);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, (userId + ""), Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            isMian = true;
                            iv_darao.setImageResource(R.mipmap.kaiguan_1);
                        }
                    });
                }
                break;
            case R.id.iv_head:
                ToolsUtils.showPopwindowPic(getContext(), iv_head, mListPicPath, 0);
                break;
            case R.id.iv_top:
                // Unlike the mute switch, the flag flips at once but the iv_top icon changes only
                // in onSuccess. onError restores the flag, so flag and icon agree again.
                isTop = !isTop;
                if (isTop) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId + "", true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            iv_top.setImageResource(R.mipmap.kaiguan_1);
                            ToolsUtils.toast(getContext(), "置顶成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            isTop = false;
                            ToolsUtils.toast(getContext(), "置顶失败");
                        }
                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, userId + "", false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            iv_top.setImageResource(R.mipmap.kaiguan_0);
                            ToolsUtils.toast(getContext(), "取消置顶成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            isTop = true;

                            ToolsUtils.toast(getContext(), "取消置顶失败");
                        }
                    });
                }
                break;
            case R.id.ll_bei:
                // The presenter's dialog receives tv_bei and userId. This branch does not update
                // the label itself.
                presenter.dialog(tv_bei, userId, 10);

                break;
            case R.id.ll_black:
                // The last argument picks the action in showPopwindowDel's confirm handler: 2
                // blocks, 1 deletes.
                showPopwindowDel(getContext(), "拉黑好友", "确定要将该好友加入黑名单吗？", 2);
                break;
            case R.id.ll_delete:
                showPopwindowDel(getContext(), "删除好友", "确定要删除该好友吗？", 1);
                break;

        }
    }


    @Override
    public void model(final UserBean userBean) {
        this.userBean = userBean;
        mListPicPath = new ArrayList<>();
        mListPicPath.add(userBean.avatar);

        // With a remark name, tv_bei and iv_bei show it. Without one, tv_bei falls back to the
        // username and iv_bei keeps its previous text. tv_nickname shows "昵称：" plus the username
        // in both cases.
        if (!StringUtil.isEmpty(userBean.is_friends.remark_name)) {
            TextUtil.setText(tv_bei, userBean.is_friends.remark_name);
            TextUtil.setText(tv_nickname, "昵称：" + userBean.username);
            TextUtil.setText(iv_bei, userBean.is_friends.remark_name);
            tv_nickname.setVisibility(View.VISIBLE);
        } else {
            TextUtil.setText(tv_bei, userBean.username);
            TextUtil.setText(tv_nickname, "昵称：" + userBean.username);
            tv_nickname.setVisibility(View.VISIBLE);
        }


        TextUtil.setText(tv_qianming, userBean.qian_name);
        TextUtil.setText(tv_id, "ID:" + userBean.id);
        TextUtil.getImagePath(getContext(), userBean.avatar, iv_head, 6);

        // A status whose getValue() is 0 turns the mute switch on, while null or any other value
        // turns it off. So isMian starts from the stored state rather than the last tap.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId + "", new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                //conversationNotificationStatus参数即为当前会话勿扰状态。
                if (conversationNotificationStatus != null && conversationNotificationStatus.getValue() == 0) {
                    isMian = true;
                    iv_darao.setImageResource(R.mipmap.kaiguan_1);
                } else {
                    isMian = false;
                    iv_darao.setImageResource(R.mipmap.kaiguan_0);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        // A null result or an unpinned conversation sets the pin switch off; only a conversation
        // reporting isTop() turns it on.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, userId + "", new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null && conversation.isTop()) {
                    isTop = true;
                    iv_top.setImageResource(R.mipmap.kaiguan_1);
                } else {
                    isTop = false;
                    iv_top.setImageResource(R.mipmap.kaiguan_0);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 删除或拉黑好友的确认弹窗
     */
    public void showPopwindowDel(final Context context, String content, String content2, final int c) {
        // Shows a full-screen confirmation popup titled content with message content2. c decides
        // what confirming does: 1 deletes the friend through DelFriend, and any other value blocks
        // through AddBlack(userId, 1). Cancel, confirm and a tap on the popup's ll_setting area
        // each close it.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ui_pop_delect, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus plus the background drawable set next let the back key and touches outside the
        // content dismiss the popup.
        popupWindow.setFocusable(true);
        // 实设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);
        // 将popwindowd显示在相对按钮下面
        ToolsUtils.showAsDropDown(popupWindow, tv_head, 0, 0, 0);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextUtil.setText(tv_title, content);
        TextUtil.setText(tv_content, content2);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen presenter call runs first, and the popup closes afterwards in either
                // branch.
                if (c == 1) {
                    presenter.DelFriend(rootView, userId);
                } else {
                    presenter.AddBlack(userId, 1);
                }
                popupWindow.dismiss();
            }
        });
        // This ll_setting is found in the inflated popup view and hides the activity field of the
        // same name, so it never touches the settings panel.
        LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 显示视图预览图片
     *
     * @param position
     */
    public void showPictureDialog(int position, ArrayList<String> mListPicPath) {
        // Opens a full-screen dialog whose pager pages through the given list, starting at
        // position. Tapping any picture clears the fullscreen flag and dismisses the dialog. The
        // page-change listener's callbacks are all empty.
        mDialog = new Dialog(getContext(), R.style.PictureDialog);
        final Window dialogWindow = mDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The window is sized to the whole display; the 1.0 factors leave the sizes unchanged.
        p.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕高度
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        View rootView = View.inflate(getContext(), R.layout.picture_dialog, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels; //获取屏幕的宽
        // Width is the screen width in pixels, and -1 is MATCH_PARENT, so the content fills the
        // window height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(screenWidth, -1);
        mDialog.setContentView(rootView, lp);
        pager = (ViewPagerFixed) rootView.findViewById(R.id.gallery01);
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
        final PicturePageAdapter adapter = new PicturePageAdapter(mListPicPath, getContext());
        pager.setAdapter(adapter);
        pager.setPageMargin(0);
        // The adapter is set first because setCurrentItem needs pages to move to.
        pager.setCurrentItem(position);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();

        adapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {
            @Override
            public void OnClick() {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mDialog.dismiss();
            }
        });
    }
}
