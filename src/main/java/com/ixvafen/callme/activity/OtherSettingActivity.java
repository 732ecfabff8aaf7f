/*
 * Shows one friend's profile and the per-friend chat switches, and starts friend actions such as
 * remark, block, delete and clearing history. initAllMembersView reads the friend's userId from
 * the Intent, asks SelfInfoPresenter for that friend's UserBean and queries the RongIM client for
 * the conversation's mute and pinned state. The presenter hands the bean back through model(),
 * which fills the views, keeps the bean and picture list, refreshes RongIM's cached user info and
 * queries RongIM again. button() handles the bound clicks: a switch flips its boolean field, swaps
 * its image between kaiguan_1 (on) and kaiguan_0 (off) and sends the new value to the presenter or
 * to RongIM. Delete, block and the VIP clear-history choice go through full-screen popups built
 * further down.
 */
package com.ixvafen.callme.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixvafen.callme.adapter.GroupUserAdapter;
import com.ixvafen.callme.adapter.PicturePageAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.SelfInfoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;
import com.ixvafen.callme.widget.ViewPagerFixed;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

import java.util.ArrayList;

public class OtherSettingActivity extends ToolBarActivity<SelfInfoPresenter> implements EntityView<UserBean> {
    /**
     * Each boolean below mirrors one switch image: true is drawn as kaiguan_1 and false as
     * kaiguan_0. isMian is assigned only from RongIM's notification status and by toggling in
     * button(). model() draws iv_darao from is_msg without touching this field, and the RongIM
     * query it starts then redraws the image.
     */
    public boolean isMian = false;//是否免打扰
    /**
     * As with isMian, model() draws iv_top from is_top but leaves this field alone; RongIM's
     * getConversation result and the toggle in button() set it.
     */
    public boolean isTop = false;//是否置顶
    /**
     * Set only by the iv_col click, from the drawer's visibility at that moment.
     */
    public boolean isShow = false;//是否显示抽屉
    /**
     * Loaded from is_friends.is_disappear in model() and flipped by the iv_yhjf click; false until
     * the bean arrives.
     */
    public boolean isDisappear = false;//是否阅后即焚
    public boolean isInput = false;//是否显示正在输入
    /**
     * This and isYin are loaded in model() and change on click only for users whose own is_vip is
     * 1.
     */
    public boolean isSeeFriends = false; //是否允许看朋友圈
    public boolean isYin = false;//是否允许隐身
    public GroupUserAdapter adapter;
    public int isVip;
    /**
     * Taken from userBean.id in model(); null until then, so opening the moments page earlier
     * passes a null "friendid".
     */
    public String friendId;
    /**
     * Remark name from is_friends; when it is empty, the chat title falls back to friendnicheng,
     * the friend's username.
     */
    public String friendname;
    public String friendnicheng;
    /**
     * Recreated on each showPictureDialog call; the picture-tap listener dismisses it.
     */
    public Dialog mDialog;
    public ViewPagerFixed pager;
    /**
     * One-element list holding the avatar URL, built in model(); null until then, and passed as-is
     * to the avatar preview.
     */
    public ArrayList<String> mListPicPath;
    /**
     * From the "userId" Intent extra. Every RongIM call passes ""+userId, so a missing extra
     * becomes the string "null" rather than a null id.
     */
    public String userId;
    /**
     * Null until model() runs; the ll_tuijian click checks it before using it.
     */
    public UserBean userBean;
    public String username;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.iv_darao)
    ImageView iv_darao;
    @BindView(R.id.iv_zzsr)
    ImageView iv_zzsr;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.tv_xingbie)
    ImageView tv_xingbie;
    @BindView(R.id.tv_nianling)
    TextView tv_nianling;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_xinyong)
    TextView tv_xinyong;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.ll_faxiaoxi)
    TextView ll_faxiaoxi;
    @BindView(R.id.ll_pengyouquan)
    LinearLayout ll_pengyouquan;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_ckpyq)
    ImageView iv_ckpyq;
    @BindView(R.id.iv_yinshen)
    ImageView iv_yinshen;
    @BindView(R.id.ll_gengduo)
    LinearLayout ll_gengduo;
    @BindView(R.id.ll_gdxx)
    LinearLayout ll_gdxx;
    @BindView(R.id.ll_xian)
    View ll_xian;
    @BindView(R.id.iv_yhjf)
    ImageView iv_yhjf;
    @BindView(R.id.iv_xingbie)
    LinearLayout iv_xingbie;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @Override
    public SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter();
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_other_setting;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "详细资料";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // iv_col is the toolbar's right-hand icon; showing it here gives the page its drawer
        // toggle.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.liaotian_gengduo);
        // userId has to be read before the fetch and the two RongIM queries below, as all three
        // target it.
        userId = getIntent().getStringExtra("userId");
        username = getIntent().getStringExtra("username");
        presenter.getFriend(userId);
        // Asynchronous; the callback redraws iv_darao whenever it returns, possibly after model()
        // has drawn it from the bean.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, ""+userId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // A status value of 0 counts as muted; a null status or any other value counts as
                // notifying.
                if (conversationNotificationStatus != null && conversationNotificationStatus.getValue() == 0) {
                    isMian = true;
                    iv_darao.setImageResource(R.mipmap.kaiguan_1);
                } else {
                    isMian = false;
                    iv_darao.setImageResource(R.mipmap.kaiguan_0);
                }
            }
            // On error the switch keeps its layout image and isMian stays false.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIM.getInstance().getConversation(conversationType, ""+userId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation, as when no chat exists yet, counts as not pinned.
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

    @OnClick({R.id.ll_lookme, R.id.iv_yhjf, R.id.ll_tuijian, R.id.iv_col, R.id.ll_black, R.id.iv_ckpyq, R.id.iv_top, R.id.iv_darao, R.id.iv_zzsr, R.id.ll_pengyouquan, R.id.ll_clean, R.id.ll_faxiaoxi, R.id.iv_head, R.id.ll_bei, R.id.ll_delete, R.id.iv_yinshen,R.id.ll_gengduo})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.ll_lookme:
                ll_setting.setVisibility(View.GONE);
                startActivity(LookmeActivity.class);
                break;
            case R.id.iv_yhjf:
                // The flag flips first and picks both the image and the value sent (1 on, 0 off).
                // Nothing here reverts it if the presenter call fails.
                isDisappear = !isDisappear;
                if (isDisappear) {
                    iv_yhjf.setImageResource(R.mipmap.kaiguan_1);
                    presenter.Yhjf(userId, 1);
                } else {
                    iv_yhjf.setImageResource(R.mipmap.kaiguan_0);
                    presenter.Yhjf(userId, 0);
                }
                break;
            // Ignored until model() has returned, as TuiJianActivity needs the bean.
            case R.id.ll_tuijian://推荐朋友
                if (userBean == null) break;
                ll_setting.setVisibility(View.GONE);
                startActivity(new Intent(getContext(),TuiJianActivity.class).putExtra("userBean",userBean));
                break;
            // isShow is taken from the drawer's current visibility at each toggle. The other
            // actions hide ll_setting without changing isShow.
            case R.id.iv_col://点击显示抽屉
                isShow = ll_setting.getVisibility() != View.VISIBLE;
                if (isShow) {
                    ll_setting.setVisibility(View.VISIBLE);
                } else {
                    ll_setting.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_black://点击拉黑
                ll_setting.setVisibility(View.GONE);
                // type 2 falls into the confirm listener's "else" branch, which blocks the friend.
                showPopwindowDel(getContext(), "拉黑好友", "确定要将该好友加入黑名单吗？", 2);
                break;
            case R.id.ll_delete://点击删除
                ll_setting.setVisibility(View.GONE);
                // type 1 is the value the confirm listener treats as delete.
                showPopwindowDel(getContext(), "删除好友", "确定要删除该好友吗？", 1);
                break;
            case R.id.iv_ckpyq:
                // Checks the signed-in user's is_vip from UserUtil, not the friend's isVip. For a
                // non-VIP user only a toast appears, so the flag and image stay as they were.
                if (UserUtil.getUser().is_vip == 1) {
                    if (isSeeFriends) {
                        isSeeFriends = false;
                        iv_ckpyq.setImageResource(R.mipmap.kaiguan_0);
                        presenter.Ckpyq(userId, 0);
                    } else {
                        isSeeFriends = true;
                        iv_ckpyq.setImageResource(R.mipmap.kaiguan_1);
                        presenter.Ckpyq(userId, 1);
                    }
                } else {
                    ToolsUtils.toast(getContext(), "会员权限尚未开通");
                }
                break;
            case R.id.iv_yinshen:
                if (UserUtil.getUser().is_vip == 1) {
                    if (isYin) {
                        isYin = false;
                        iv_yinshen.setImageResource(R.mipmap.kaiguan_0);
                        presenter.Yinshen(userId, 0);
                    } else {
                        isYin = true;
                        iv_yinshen.setImageResource(R.mipmap.kaiguan_1);
                        presenter.Yinshen(userId, 1);
                    }
                } else {
                    ToolsUtils.toast(getContext(), "会员权限尚未开通");
                }
                break;
            case R.id.ll_clean: //一键清空
                // A VIP gets the popup offering both choices; anyone else clears only the local
                // history at once, without confirmation.
                if(UserUtil.getUser().is_vip==1){
                    showPopwindowEmpty(getContext());
                }else {
                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, ""+userId, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            ToolsUtils.toast(getContext(), "聊天记录已清空");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToolsUtils.toast(getContext(), "聊天记录清空失败");
                        }
                    });
                }

                break;
            case R.id.ll_faxiaoxi://点击发消息
                // Before model() both names are null, so the chat opens with a null title.
                RongIM.getInstance().startPrivateChat(getContext(), userId, StringUtil.isEmpty(friendname) ? friendnicheng : friendname);
                break;
            case R.id.iv_head: //点击头像
                ToolsUtils.showPopwindowPic(getContext(), iv_head, mListPicPath, 0);
                break;
            case R.id.iv_darao://点击免打扰
                // The image is drawn from the flipped flag before RongIM answers. onError only
                // shows a toast, leaving flag and image flipped even though the status was not
                // changed.
                isMian = !isMian;
                if (isMian) {
                    iv_darao.setImageResource(R.mipmap.kaiguan_1);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, ""+userId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            ToolsUtils.toast(getContext(), "免打扰成功");
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToolsUtils.toast(getContext(), "免打扰失败");
                        }
                    });
                } else {
                    iv_darao.setImageResource(R.mipmap.kaiguan_0);
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, ""+userId, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            ToolsUtils.toast(getContext(), "取消免打扰成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToolsUtils.toast(getContext(), "取消免打扰失败");
                        }
                    });
                }
                break;
            case R.id.iv_top:
                // Unlike the mute switch, the image is redrawn only in onSuccess, and onError puts
                // isTop back. Example: isTop false, tap sets true, call fails, isTop returns to
                // false and iv_top still shows kaiguan_0.
                isTop = !isTop;
                if (isTop) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, ""+userId, true, new RongIMClient.ResultCallback<Boolean>() {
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
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, ""+userId, false, new RongIMClient.ResultCallback<Boolean>() {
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
            case R.id.iv_zzsr:
                // Same VIP gate and flip-then-send pattern as the moments and invisibility
                // switches, with 1 for on and 0 for off.
                if (UserUtil.getUser().is_vip == 1) {
                    if (isInput) {
                        isInput = false;
                        iv_zzsr.setImageResource(R.mipmap.kaiguan_0);
                        presenter.Shuru(userId, 0);
                    } else {
                        isInput = true;
                        iv_zzsr.setImageResource(R.mipmap.kaiguan_1);
                        presenter.Shuru(userId, 1);
                    }
                } else {
                    ToolsUtils.toast(getContext(), "会员权限尚未开通");
                }
                break;
            case R.id.ll_bei://点击备注
                // The remark edit is delegated to the presenter, which receives tv_name along with
                // the friend id.
                presenter.dialogs(tv_name, userId,15);
                break;
            case R.id.ll_gengduo:
                // One-way: the extra info section is shown and its own trigger hidden, and nothing
                // here collapses it again.
                ll_gdxx.setVisibility(View.VISIBLE);
                ll_gengduo.setVisibility(View.GONE);
                break;
            case R.id.ll_pengyouquan:
                startActivity(new Intent(getContext(), PengYouQuanYouActivity.class).putExtra("type",0).putExtra("friendid",friendId));
                break;
        }
    }

    @Override
    public void model(UserBean userBean) {
        this.userBean=userBean;
        friendId = userBean.id;
        friendname = userBean.is_friends.remark_name;
        friendnicheng = userBean.username;
        // Each is_friends field is 1 for on; any other value, including 0, shows the switch off.
        if (userBean.is_friends.is_input == 1) {
            iv_zzsr.setImageResource(R.mipmap.kaiguan_1);
            isInput = true;
        } else {
            iv_zzsr.setImageResource(R.mipmap.kaiguan_0);
            isInput = false;
        }
        // Only the image follows is_msg; isMian keeps its value, and the RongIM query further down
        // draws the switch again.
        if (userBean.is_friends.is_msg == 1) {
            iv_darao.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_darao.setImageResource(R.mipmap.kaiguan_0);
        }
        if (userBean.is_friends.is_top == 1) {
            iv_top.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_top.setImageResource(R.mipmap.kaiguan_0);
        }
        isDisappear = userBean.is_friends.is_disappear == 1;
        if (isDisappear) {
            iv_yhjf.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_yhjf.setImageResource(R.mipmap.kaiguan_0);
        }
        if (userBean.is_friends.is_see_friends == 1) {
            iv_ckpyq.setImageResource(R.mipmap.kaiguan_1);
            isSeeFriends = true;
        } else {
            iv_ckpyq.setImageResource(R.mipmap.kaiguan_0);
            isSeeFriends = false;
        }
        if (userBean.is_friends.is_yin == 1) {
            iv_yinshen.setImageResource(R.mipmap.kaiguan_1);
            isYin = true;
        } else {
            iv_yinshen.setImageResource(R.mipmap.kaiguan_0);
            isYin = false;
        }
        isVip = userBean.is_vip;
        // Empty remark: tv_name shows the username and the nickname row is hidden. Otherwise
        // tv_name shows the remark and the row below shows "昵称：" plus the username.
        if (StringUtil.isEmpty(userBean.is_friends.remark_name)) {
            TextUtil.setText(tv_name, userBean.username);
            tv_nickname.setVisibility(View.GONE);
        } else {
            tv_nickname.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_name, userBean.is_friends.remark_name);
            TextUtil.setText(tv_nickname, "昵称：" + userBean.username);
        }
        mListPicPath = new ArrayList<>();
        mListPicPath.add(userBean.avatar);
        TextUtil.setText(tv_qianming, userBean.qian_name);
        // Any value other than "男" takes the female icon and pink badge; both branches set the
        // same age text.
        if (userBean.sex.equals("男")) {
            tv_xingbie.setImageResource(R.mipmap.xingbie_nan);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
            TextUtil.setText(tv_nianling,userBean.birthday2);
        } else {
            tv_xingbie.setImageResource(R.mipmap.xingbie_nv);
            iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_fenhong25));
            TextUtil.setText(tv_nianling,userBean.birthday2);
        }
        // Built by plain concatenation, e.g. score_xin 3 and score_fen 80 give "信用评级
        // LV.:3当前分值80分".
        TextUtil.setText(tv_xinyong, "信用评级 LV.:" + userBean.score_xin + "当前分值" + userBean.score_fen + "分");
        TextUtil.setText(tv_tel, StringUtil.getProtectedMobile(userBean.mobile));
        TextUtil.setText(tv_id, "ID:" + userBean.id);
        TextUtil.setText(tv_diqu, userBean.area_name2);
        TextUtil.getImagePath(getContext(), userBean.avatar, iv_head, 6);
        // 刷新融云中该好友的用户名和头像缓存
        RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + userId, StringUtil.toString(StringUtil.isEmpty(userBean.is_friends.remark_name)?userBean.username:userBean.is_friends.remark_name, "未设置"), Uri.parse(TextUtil.getImagePaths(userBean.avatar))));

        // Repeats the two queries from initAllMembersView so the mute and pinned switches end up
        // matching RongIM's state instead of the is_msg and is_top values drawn above.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, ""+userId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus != null && conversationNotificationStatus.getValue() == 0) {
                    isMian = true;
                    iv_darao.setImageResource(R.mipmap.kaiguan_1);
                } else {
                    isMian = false;
                    iv_darao.setImageResource(R.mipmap.kaiguan_0);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIM.getInstance().getConversation(conversationType, ""+userId, new RongIMClient.ResultCallback<Conversation>() {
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

    public void showPopwindowEmpty(final Context context) {
        // Builds a full-screen, focusable popup for the VIP clear-history choice. ll_setting in
        // this method is the popup's own backdrop, not the activity's drawer field.
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_empty, null);
        LinearLayoutManager windowlayoutManager = new LinearLayoutManager(context);
        windowlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored to tv_head, the toolbar title view from the base class.
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv =   contentView.findViewById(R.id.tv_content);
        TextView tv_title =   contentView.findViewById(R.id.tv_title);
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_title sends the friend a notification message announcing the deletion, and
                // the toast appears only if sending succeeds. Errors are silent.
                InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("您删除了好友聊天记录");
                Message myMessage = Message.obtain(""+userId, Conversation.ConversationType.PRIVATE, informationNotificationMessage);
                RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        ToolsUtils.toast(getContext(), "对方跟您的聊天记录已清空");

                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }

                });
                // The popup closes right away; the send callback may arrive after it is gone.
                window.dismiss();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_content clears only this conversation's stored messages, with a toast on
                // either outcome.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, ""+userId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToolsUtils.toast(getContext(), "聊天记录已清空");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToolsUtils.toast(getContext(), "聊天记录清空失败");
                    }
                });
                window.dismiss();
            }
        });
        LinearLayout ll_share = contentView.findViewById(R.id.ll_setting);
        // Tapping the backdrop outside the dialog box closes the popup with no action.
        ll_share.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Shared confirmation popup for delete and block: title and contents fill the dialog, and type
     * picks the action on confirm.
     */
    public void showPopwindowDel(final Context context, String title, String contents, int type) {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_delect, null);
        LinearLayoutManager windowlayoutManager = new LinearLayoutManager(context);
        windowlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_no = contentView.findViewById(R.id.tv_no);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        // Title and message are set after the popup is shown; they appear in the same window
        // because contentView is the window's view.
        TextUtil.setText(tv_title, title);
        TextUtil.setText(tv_content, contents);
        //取消
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //确定：1 删除好友，其他 拉黑
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    presenter.DelFriend(userId);
                } else {
                    presenter.AddBlack(userId, 1);
                }
                // The popup closes as soon as the request is sent; the presenter handles the
                // result.
                window.dismiss();
            }
        });

        LinearLayout ll_share = contentView.findViewById(R.id.ll_setting);
        // Backdrop tap cancels, the same as tv_no.
        ll_share.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Opens a full-screen gallery of picPaths starting at position. The dialog's window attributes
     * are set before its content, and tapping any picture leaves full screen and closes it.
     */
    public void showPictureDialog(int position, ArrayList<String> picPaths) {
        mDialog = new Dialog(getContext(), R.style.PictureDialog);
        final Window window = mDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lps = window.getAttributes();
        // A factor of 1.0 keeps the full size, e.g. a 1920-pixel-high display gives lps.height
        // 1920.
        lps.height = (int) (d.getHeight() * 1.0); // 高度设置为屏幕的1.0
        lps.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(lps);
        View mView = View.inflate(getContext(), R.layout.picture_dialog, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The content spans the display's pixel width and fills the window's height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.setContentView(mView, layoutParams);
        pager = (ViewPagerFixed) mView.findViewById(R.id.gallery01);
        // Page changes need no handling; all three callbacks are empty.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
            }

        });
        PicturePageAdapter adapter = new PicturePageAdapter(picPaths, getContext());
        pager.setAdapter(adapter);
        pager.setPageMargin(0);
        // position indexes into picPaths and is set after the adapter so the pager has pages to
        // select.
        pager.setCurrentItem(position);
        // Full screen is requested just before show() and cleared in the tap listener before
        // dismiss().
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();
        adapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {

            @Override
            public void OnClick() {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mDialog.dismiss();

            }
        });
    }
}
