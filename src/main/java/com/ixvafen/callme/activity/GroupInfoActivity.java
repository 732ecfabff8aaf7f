/*
 * Shows a group chat's settings screen and lets the user change them. initAllMembersView reads the
 * group id and asks the presenter for the group; the presenter hands a GroupBean back through
 * model(). model() stores it in groupInfoBean, works out isBoss, sets the four switch flags and
 * icons, and calls getMember to fill the member grid. message() routes every tap: switches flip a
 * flag and send the new value, while edits to name, notice and logo are allowed only for the owner
 * or a non-zero is_admin. The exit row opens a confirm popup that either dismisses the group or
 * leaves it. Most handlers read groupInfoBean or isBoss, so they depend on model() having run
 * first.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.GroupUserAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.GroupInfoPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As the EntityView<GroupBean>, the presenter delivers its loaded group through model(); every
 * presenter call below goes through the instance that createPresenter builds.
 */
public class GroupInfoActivity extends ToolBarActivity<GroupInfoPresenter> implements EntityView<GroupBean> {


    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.iv_darao)
    ImageView iv_darao;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.iv_niming)
    ImageView iv_niming;
    @BindView(R.id.iv_shuru)
    ImageView iv_shuru;
    @BindView(R.id.iv_erweima)
    ImageView iv_erweima;
    @BindView(R.id.tv_group_notice)
    TextView tv_group_notice;
    @BindView(R.id.tv_group_logo)
    ImageView tv_group_logo;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ll_xian)
    View ll_xian;
    @BindView(R.id.ll_group_guanli)
    LinearLayout ll_group_guanli;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;


    /**
     * Holds the last GroupBean passed to model(). It is replaced on each call and read later by
     * the click handlers and by getMember's callbacks.
     */
    public GroupBean groupInfoBean;
    /**
     * Created inside getMember's success callback, so it exists only once the member request has
     * succeeded.
     */
    public GroupUserAdapter adapter;
    public int stated;
    public String groupId;
    /**
     * Holds the notice popup from showPopwindow, so its button listeners can close the popup that
     * is currently open; the exit popup uses its own local window instead.
     */
    public PopupWindow window;
    /**
     * The switch flags mirror me_group's is_top, is_stop, is_ni and is_input, where 1 means on.
     * model() sets them and each tap flips one.
     */
    public boolean isTop = false;
    public boolean isMian = false;
    public boolean isNi = false;
    public boolean isInput = false;
    public boolean isErWeiMa = false;
    /**
     * True only when the group's userid equals the signed-in user's id. It decides dismiss versus
     * leave, and it bypasses the is_admin checks.
     */
    public boolean isBoss = false;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The caller must pass the group id under the "groupId" extra; every request on this
        // screen is keyed by it.
        groupId = getIntent().getStringExtra("groupId");
        Log.i("groupInfoId", groupId);
        // iv_col is shown because showPopwindow anchors the notice popup below it.
        iv_col.setVisibility(View.VISIBLE);
        // The reply arrives asynchronously in model(); until then groupInfoBean is null.
        presenter.groupInfo(groupId);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_group_info;
    }

    @Override
    protected String provideTitle() {
        return "群信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * One handler serves all the listed ids. Ids without a case, such as ll_group_name's children,
     * fall through with no action.
     */
    @OnClick({R.id.ll_clean, R.id.ll_group_guanli, R.id.iv_top, R.id.iv_niming, R.id.ll_group_name, R.id.ll_group_notice, R.id.ll_exit, R.id.iv_darao, R.id.iv_erweima, R.id.iv_shuru, R.id.tv_all, R.id.ll_erweima, R.id.tv_group_logo})
    protected void message(View v) {
        switch (v.getId()) {
            case R.id.iv_darao:
                // The flag flips and the request goes out at once, without waiting for a result,
                // so the icon shows the requested state, not a confirmed one. model() sets the
                // flags from me_group.
                isMian = !isMian;
                if (isMian) {
                    iv_darao.setImageResource(R.mipmap.kaiguan_1);
                    // The value sent is 1 for on and 0 for off, the same encoding that model()
                    // reads back from is_stop.
                    presenter.Darao(groupId, 1);
                } else {
                    iv_darao.setImageResource(R.mipmap.kaiguan_0);
                    presenter.Darao(groupId, 0);
                }
                break;

            case R.id.ll_clean:

                // Only the local message history of this group conversation in the Rong client is
                // cleared; the callbacks just report the outcome with a toast.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId + "", new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToolsUtils.toast(getContext(), "聊天记录已清空");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToolsUtils.toast(getContext(), "聊天记录清空失败");
                    }
                });

                break;

            case R.id.ll_erweima:
                // groupInfoBean stays null until the first model() call; the cases that read it do
                // nothing until then.
                if (groupInfoBean == null) break;
                startActivity(new Intent(this, ErWeiMaQunActivity.class).putExtra("teamid", groupInfoBean.group.id)
                        .putExtra("image", groupInfoBean.group.group_head)
                        .putExtra("name", groupInfoBean.group.group_name)
                        .putExtra("erweima", groupInfoBean.group.qr_code));
                break;

            case R.id.ll_exit:
                // The title and text chosen here only label the popup. The confirm button checks
                // isBoss again when it is tapped to pick the request.
                if (isBoss) {
                    showPopwindowDel(getContext(), "解散群组", "确定要解散该群组吗？");
                } else {
                    showPopwindowDel(getContext(), "退出群组", "确定要退出该群组吗？");
                }
                break;

            case R.id.ll_group_guanli:
                startActivity(new Intent(getContext(), GroupGuanActivity.class).putExtra("groupBean", groupInfoBean));
                break;

            case R.id.iv_shuru:
                // Same pattern as the do-not-disturb switch: flag, icon, then a request sent with
                // 1 or 0, with no wait for a reply.
                isInput = !isInput;
                if (isInput) {
                    iv_shuru.setImageResource(R.mipmap.kaiguan_1);
                    presenter.Shuru(groupId, 1);
                } else {
                    iv_shuru.setImageResource(R.mipmap.kaiguan_0);
                    presenter.Shuru(groupId, 0);
                }
                break;

            case R.id.iv_niming:
                // Anonymous switch, following the same flip-then-send pattern with 1 or 0.
                isNi = !isNi;
                if (isNi) {
                    iv_niming.setImageResource(R.mipmap.kaiguan_1);
                    presenter.Niming(groupId, 1);
                } else {
                    iv_niming.setImageResource(R.mipmap.kaiguan_0);
                    presenter.Niming(groupId, 0);
                }
                break;

            case R.id.iv_top:
                // Unlike the other switches, the icon and the Zhiding request wait for the Rong
                // callback. Only the flag changes at once.
                isTop = !isTop;
                if (isTop) {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId + "", true, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean boBoolean) {
                            iv_top.setImageResource(R.mipmap.kaiguan_1);
                            presenter.Zhiding(groupId, 1);
                            ToolsUtils.toast(getContext(), "置顶成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // On failure the flag goes back to false, its state before the tap.
                            // The icon was never changed, so it still matches.
                            isTop = false;
                            ToolsUtils.toast(getContext(), "置顶失败");
                        }

                    });
                } else {
                    RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP, groupId + "", false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean boBoolean) {
                            iv_top.setImageResource(R.mipmap.kaiguan_0);
                            presenter.Zhiding(groupId, 0);
                            ToolsUtils.toast(getContext(), "取消置顶成功");

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // This restores the flag after a failed un-pin; the icon still shows
                            // the pinned state.
                            isTop = true;
                            ToolsUtils.toast(getContext(), "取消置顶失败");
                        }
                    });
                }
                break;


            case R.id.ll_group_name:
                if (groupInfoBean == null) break;
                // The owner may always rename. Anyone else needs an is_admin value other than 0,
                // so both 1 and 2 pass this check.
                if (isBoss) {
                    // The label view is passed in so the presenter's dialog can work with the
                    // shown name.
                    presenter.dialog(tv_group_name, 0, groupId);
                } else {
                    if (groupInfoBean.me_group.is_admin != 0) {
                        presenter.dialog(tv_group_name, 0, groupId);
                    } else {
                        ToolsUtils.toast(getContext(), "您不是管理员，没有修改权限");
                    }
                }
                break;

            case R.id.ll_group_notice:
                if (groupInfoBean == null) break;
                if (isBoss) {
                    // The popup's editor is pre-filled with the group_title from the last loaded
                    // GroupBean, not with the label text, which may have been edited since.
                    showPopwindow(tv_group_notice, groupInfoBean.group.group_title);
                } else {
                    if (groupInfoBean.me_group.is_admin != 0) {
                        showPopwindow(tv_group_notice, groupInfoBean.group.group_title);
                    } else {
                        ToolsUtils.toast(getContext(), "您不是管理员，没有修改权限");
                    }
                }

                break;

            case R.id.tv_group_logo:
                if (groupInfoBean == null) break;
                // Both branches build the same camera and storage permission request. Non-owners
                // must also pass the is_admin check, and any denial closes the whole activity.
                if (isBoss) {
                    PermissionCompat compat = PermissionCompat.create(GroupInfoActivity.this).permissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                        @Override
                        public void onGrant() {
                            presenter.config(GroupInfoActivity.this);
                        }

                        @Override
                        public void onDenied(String permission, boolean isPermanentlyDenied) {
                            finish();
                        }

                    }).build();
                    compat.request();
                } else {
                    if (groupInfoBean.me_group.is_admin == 0) {
                        ToolsUtils.toast(getContext(), "您不是管理员，没有设置权限");
                    } else {
                        PermissionCompat compat = PermissionCompat.create(GroupInfoActivity.this).permissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true).callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                presenter.config(GroupInfoActivity.this);
                            }

                            @Override
                            public void onDenied(String permission, boolean isPermanentlyDenied) {
                                finish();
                            }

                        }).build();
                        compat.request();
                    }
                }
                break;

            case R.id.tv_all:
                if (groupInfoBean == null) break;
                // The title is taken from tv_all's current text. After getMember runs for a group
                // of 12, for example, it carries "全部成员(12)".
                startActivity(new Intent(getContext(), AllActivity.class).putExtra("title", tv_all.getText().toString()).putExtra("teamid", groupId)
                        .putExtra("name", groupInfoBean.group.group_name)
                        .putExtra("IsManger", groupInfoBean.me_group.is_admin)
                        .putExtra("IsOpenAddFriendFromTeam", groupInfoBean.group.is_jia));
                break;

        }
    }


    /***
     * 修改头像
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results under request code 10086 with RESULT_OK are handled. The path of the first
        // selected item alone is uploaded as the group photo.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = list.get(0);
                String path1 = media.getPath();
                presenter.EditTeamPhoto(path1, groupId);

            }
        }

    }

    /**
     * Builds a full-screen, focusable popup with a translucent dark backdrop for editing the
     * notice. The parameter tv_group_notice shadows the field of the same name.
     */
    private void showPopwindow(TextView tv_group_notice, String text) {
        LayoutInflater lay = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lay.inflate(R.layout.ui_pop_gonggao, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup is kept in the field so the listeners below, created in this call, dismiss
        // this same popup.
        window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        //显示在iv_col的下方
        window.showAsDropDown(findViewById(R.id.iv_col), 0, 0);
        EditText et_content = v.findViewById(R.id.et_content);
        TextUtil.setText(et_content, text);
        TextView tv_no = v.findViewById(R.id.tv_no);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_yes = v.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank notice is rejected with a toast and the popup stays open. Otherwise the
                // label is updated before the server request, so it shows the new text even if the
                // request fails.
                String Text = et_content.getText().toString();
                if (StringUtil.isEmpty(Text)) {
                    ToolsUtils.toast(getContext(), "请输入公告");
                } else {
                    TextUtil.setText(tv_group_notice, Text);
                    presenter.UpdateTeamAnnouncement(groupId, Text);
                    window.dismiss();
                }

            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }


    @Override
    public void model(GroupBean model) {
        groupInfoBean = model;
        // All members come in one page, so the member count in tv_all is the whole group.
        getMember(groupId, 1, Integer.MAX_VALUE);
        // Assumes model.group.userid is non-null; the id is compared as a string.
        if (model.group.userid.equals(UserUtil.getUser().id)) {
            isBoss = true;
        } else {
            isBoss = false;
        }

        // Loads the group_head image into the logo view through the project's image helper.
        TextUtil.getImagePath(getContext(), model.group.group_head, tv_group_logo, 6);
        TextUtil.setText(tv_group_name, model.group.group_name);
        TextUtil.setText(tv_group_notice, model.group.group_title);
        // Each flag and its icon come from the same == 1 test, so after every load they agree. Any
        // value other than 1 counts as off.
        isMian = model.me_group.is_stop == 1;
        isTop = model.me_group.is_top == 1;
        isNi = model.me_group.is_ni == 1;
        isInput = model.me_group.is_input == 1;
        if (model.me_group.is_stop == 1) {
            iv_darao.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_darao.setImageResource(R.mipmap.kaiguan_0);
        }

        if (model.me_group.is_top == 1) {
            iv_top.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_top.setImageResource(R.mipmap.kaiguan_0);
        }
        if (model.me_group.is_ni == 1) {
            iv_niming.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_niming.setImageResource(R.mipmap.kaiguan_0);
        }
        if (model.me_group.is_input == 1) {
            iv_shuru.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_shuru.setImageResource(R.mipmap.kaiguan_0);
        }

        // The owner always sees the management row and the dismiss label. is_admin 2 gets the
        // management row, and 0 hides it. Other values, such as 1, leave the row's visibility and
        // the exit label as they already were.
        if (isBoss) {
            ll_group_guanli.setVisibility(View.VISIBLE);
            ll_xian.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_exit, "解散该群");
        } else {
            if (model.me_group.is_admin == 2) {
                ll_group_guanli.setVisibility(View.VISIBLE);
                ll_xian.setVisibility(View.VISIBLE);
                TextUtil.setText(tv_exit, "退出该群");
            } else if (model.me_group.is_admin == 0) {
                ll_group_guanli.setVisibility(View.GONE);
                ll_xian.setVisibility(View.GONE);
                TextUtil.setText(tv_exit, "退出该群");
            }

        }

    }

    /**
     * A confirm popup for dismissing or leaving the group. Unlike showPopwindow it keeps its
     * PopupWindow in a local variable and anchors it to tv_head through ToolsUtils.
     */
    public void showPopwindowDel(Context context, String title, String text) {
        LayoutInflater lay = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = lay.inflate(R.layout.ui_pop_delect, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        PopupWindow window = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);//第二个参数为你的控件
        TextView tv_title = v.findViewById(R.id.tv_title);
        TextView tv_content = v.findViewById(R.id.tv_content);
        TextView tv_no = v.findViewById(R.id.tv_no);
        TextView tv_sure = v.findViewById(R.id.tv_sure);
        TextUtil.setText(tv_title, title);
        TextUtil.setText(tv_content, text);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // isBoss is read at tap time: the owner sends DismissGroup and everyone else sends
        // OutTeamSelf. The popup closes right after the request is sent, without waiting for a
        // reply.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBoss) {
                    presenter.DismissGroup(groupId);
                } else {
                    presenter.OutTeamSelf(groupId);
                }
                window.dismiss();
            }
        });
        LinearLayout ll_setting = v.findViewById(R.id.ll_setting);
        // Tapping ll_setting also closes the popup without sending anything.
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


    /**
     * Asks the server for one page of members, with group_id, page and size wrapped by
     * HttpUtils.getMap, and fills a 5-column grid. The grid shows at most 9 members, then an
     * invite tile and, for is_admin 1 or 2, a remove tile.
     */
    public void getMember(String teamid, int page, int size) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", teamid);
        map.put("page", page);
        map.put("size", size);
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(final ArrayList<GroupMemberBean> futureResult) {
                // A null result leaves the grid and tv_all untouched.
                if (futureResult != null) {

                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
                    ((LinearLayoutManager) layoutManager).setOrientation(OrientationHelper.VERTICAL);
                    if (recycle_view != null) {
                        recycle_view.setLayoutManager(layoutManager);
                        // Each successful response builds a new adapter, so a reload replaces the
                        // grid rather than appending to an earlier one.
                        adapter = new GroupUserAdapter(getContext());
                        recycle_view.setAdapter(adapter);
                    }

                    // If recycle_view was null no adapter was created on this call, and adapter
                    // here is either null or one from an earlier call.
                    adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A blank type marks a real member. The position also indexes
                            // futureResult, which works because members fill the first positions
                            // in the same order as the server list.
                            if (StringUtil.isEmpty(adapter.mData.get(position).type)) {

                                // The signed-in user goes to their own profile. For anyone else,
                                // the owner or is_admin 2 may always open a private chat, while
                                // other members may do so only when the group's is_jia is "0".
                                if (futureResult.get(position).ids.equals(UserUtil.getUser().id)) {
                                    startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid", UserUtil.getUser().id));
                                } else {
                                    if (isBoss || (groupInfoBean.me_group.is_admin == 2)) {
                                        RongIM.getInstance().startPrivateChat(getContext(), futureResult.get(position).userid, futureResult.get(position).username);
                                    } else {
                                        if (groupInfoBean.group.is_jia.equals("0")) {
                                            RongIM.getInstance().startPrivateChat(getContext(), futureResult.get(position).userid, futureResult.get(position).username);
                                        }
                                    }
                                }
                            } else if (adapter.mData.get(position).type.equals("jia")) {
                                startActivity(new Intent(getContext(), YaoQingActivity.class).putExtra("teamid", teamid));
                            } else if (adapter.mData.get(position).type.equals("jian")) {
                                startActivity(new Intent(getContext(), TiRenActivity.class).putExtra("teamid", teamid));
                            }
                        }

                    });

                    ArrayList<GroupMemberBean> memberBeanArrayList = new ArrayList<>();

                    // Example: with 4 members and is_admin 0, the list holds the 4 members plus
                    // the "jia" tile, 5 entries in all. With 12 members and is_admin 1 it holds
                    // the first 9 plus both tiles, 11 entries in all.
                    if (futureResult.size() < 9) {
                        memberBeanArrayList.addAll(futureResult);
                        GroupMemberBean bean = new GroupMemberBean();
                        bean.type = "jia";
                        GroupMemberBean bean1 = new GroupMemberBean();
                        bean1.type = "jian";

                        if (groupInfoBean.me_group.is_admin == 1) {
                            memberBeanArrayList.add(bean);
                            memberBeanArrayList.add(bean1);
                        } else if (groupInfoBean.me_group.is_admin == 2) {
                            memberBeanArrayList.add(bean);
                            memberBeanArrayList.add(bean1);
                        } else {
                            memberBeanArrayList.add(bean);
                        }
                        adapter.addDatas(memberBeanArrayList, 1);

                    } else {
                        // Only reached when there are at least 9 members, so indexes 0 to 8 exist.
                        for (int i = 0; i < 9; i++) {
                            memberBeanArrayList.add(futureResult.get(i));
                        }
                        GroupMemberBean bean = new GroupMemberBean();
                        bean.type = "jia";
                        GroupMemberBean bean1 = new GroupMemberBean();
                        bean1.type = "jian";

                        if (groupInfoBean.me_group.is_admin == 1) {
                            memberBeanArrayList.add(bean);
                            memberBeanArrayList.add(bean1);
                        } else if (groupInfoBean.me_group.is_admin == 2) {
                            memberBeanArrayList.add(bean);
                            memberBeanArrayList.add(bean1);
                        } else {
                            memberBeanArrayList.add(bean);
                        }
                        adapter.addDatas(memberBeanArrayList, 1);
                    }

                    // Counts all the members, not the nine shown.
                    TextUtil.setText(tv_all, "全部成员(" + futureResult.size() + ")");
                }

            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * Looks up how the signed-in user relates to friendid and opens the matching profile screen.
     * The self check uses the friendid argument, not the response, so it also works if the
     * response's id differs.
     */
    public void SearchFriendById(final String friendid, String fromId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);

        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(final UserBean futureResult) {
                if (friendid.equals(UserUtil.getUser().id)) {
                    startActivity(new Intent(getContext(), SelfInfoActivity.class).putExtra("fid", UserUtil.getUser().id));
                } else {
                    // IsFriend opens the friend profile with just the id. Otherwise the non-friend
                    // screen receives the whole UserBean plus fromId as the "from" extra.
                    if (futureResult.IsFriend) {
                        startActivity(new Intent(getContext(), OtherInfoActivity.class).putExtra("userId", futureResult.id));
                    } else {
                        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", futureResult.id).putExtra("userBean", futureResult).putExtra("from", fromId));
                    }
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }


}
