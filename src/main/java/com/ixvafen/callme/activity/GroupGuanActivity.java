/*
 * Shows a group's settings screen from a GroupBean passed in the launching Intent and sends each
 * change through GroupGuanPresenter. initAllMembersView reads the bean and sets the switch images
 * and the review label. message then handles the bound clicks: it flips a flag in the shared
 * groupBean and calls the presenter, opens the review popup, or starts another activity with the
 * group id or the bean. The popup's two choices update the label and call SetJoinTeam.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.presenter.GroupGuanPresenter;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

public class GroupGuanActivity extends ToolBarActivity<GroupGuanPresenter> implements StateView {


    @BindView(R.id.iv_shenhe)
    TextView iv_shenhe;
    @BindView(R.id.iv_jinyan)
    ImageView iv_jinyan;
    @BindView(R.id.iv_jiahaoyou)
    ImageView iv_jiahaoyou;
    @BindView(R.id.iv_yaoqing)
    ImageView iv_yaoqing;


    @BindView(R.id.ll_group_guanli)
    LinearLayout ll_group_guanli;
    @BindView(R.id.ll_group_shenqing)
    LinearLayout ll_group_shenqing;
    @BindView(R.id.tv_jinyan)
    LinearLayout tv_jinyan;
    /**
     * Filled in initAllMembersView and read by the click handlers and popup listeners afterwards.
     * It is passed on as a Serializable extra, so receiving activities get a copy rather than this
     * instance.
     */
    public GroupBean groupBean;
    public String isJia;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_acitivity_group_guan;
    }

    @Override
    public GroupGuanPresenter createPresenter() {
        return new GroupGuanPresenter();
    }

    @Override
    protected String provideTitle() {
        return "群管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requires a "groupBean" extra whose group and is_shen are non-null. Only the exact value
        // "1" gives the review-required label; any other value gives the other label.
        groupBean = (GroupBean) getIntent().getSerializableExtra("groupBean");
        if (groupBean.group.is_shen.equals("1")) {
            iv_shenhe.setText("需要审核");
        } else {
            iv_shenhe.setText("不需要审核");
        }

        // The invitation switch image comes from IsOpenYaoQing. The add-friend switch below is
        // drawn from group.is_jia, where "0" shows kaiguan_1, while clicks on that switch flip
        // IsOpenAddFriendFromTeam instead.
        if (groupBean.IsOpenYaoQing) {
            iv_yaoqing.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_yaoqing.setImageResource(R.mipmap.kaiguan_0);
        }
        if (groupBean.group.is_jia.equals("0")) {
            iv_jiahaoyou.setImageResource(R.mipmap.kaiguan_1);
        } else {
            iv_jiahaoyou.setImageResource(R.mipmap.kaiguan_0);
        }

    }

    @Override
    public void success() {
    }

    @Override
    public void verification() {
    }

    @OnClick({R.id.iv_yaoqing, R.id.iv_jiahaoyou, R.id.iv_jinyan, R.id.iv_shenhe,
            R.id.tv_jinyan, R.id.ll_group_shenqing, R.id.ll_group_guanli, R.id.ll_shenhe})
    protected void message(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens GroupAphorismActivity with only the group id, not the whole bean.
            case R.id.tv_jinyan:
                intent = new Intent(getContext(), GroupAphorismActivity.class);
                intent.putExtra("groupId", groupBean.group.id);
                startActivity(intent);


                break;
            // The flag flips before the request. The value sent is the opposite of the new flag:
            // open sends 0, closed sends 1.
            case R.id.iv_yaoqing:
                groupBean.IsOpenYaoQing = !groupBean.IsOpenYaoQing;
                if (groupBean.IsOpenYaoQing) {
                    iv_yaoqing.setImageResource(R.mipmap.kaiguan_1);
                    presenter.SetIsOpenYaoQing(rootView, groupBean.group.id, 0);
                } else {
                    iv_yaoqing.setImageResource(R.mipmap.kaiguan_0);
                    presenter.SetIsOpenYaoQing(rootView, groupBean.group.id, 1);
                }

                break;
            // Unlike the invitation switch, true here shows kaiguan_0 and sends 1, and false shows
            // kaiguan_1 and sends 0. No root view is passed to the presenter.
            case R.id.iv_jiahaoyou:
                groupBean.IsOpenAddFriendFromTeam = !groupBean.IsOpenAddFriendFromTeam;
                if (groupBean.IsOpenAddFriendFromTeam) {
                    iv_jiahaoyou.setImageResource(R.mipmap.kaiguan_0);
                    presenter.SetIsCanAddFriendFromTeam(groupBean.group.id, 1);
                } else {
                    iv_jiahaoyou.setImageResource(R.mipmap.kaiguan_1);
                    presenter.SetIsCanAddFriendFromTeam(groupBean.group.id, 0);
                }

                break;
            case R.id.iv_jinyan:

                break;

            // The label is not changed here; it changes only when one of the popup's choices is
            // tapped.
            case R.id.iv_shenhe:
                showPopwindowShenhe(getContext());
                break;
            case R.id.ll_group_shenqing:
                //申请管理

                intent = new Intent(getContext(), RequsetActivity.class);
                // The whole bean goes along, including any flags flipped on this screen so far.
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;
            case R.id.ll_group_guanli:
                //vip群管理
                intent = new Intent(getContext(), GroupVipActivity.class);
                intent.putExtra("groupBean", groupBean);
                startActivity(intent);
                break;


        }

    }

    /**
     * 打开popwindow
     *
     * @param context
     */
    public void showPopwindowShenhe(Context context) {
        // Builds a full-screen popup from ui_pop_shenhe and shows it through
        // ToolsUtils.showAsDropDown, anchored on the inherited tv_head view. It then wires the
        // popup's yes, no and ll_setting views, and each of those taps dismisses the window.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_shenhe, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, so the back key closes it.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head, 0, 0, 0);
        TextView tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
//选择需要审核
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_shenhe.setText("需要审核");
                // Sends 1 for review required and 0 below for not required, the same mapping
                // initAllMembersView reads from is_shen. groupBean.group.is_shen itself is left
                // unchanged.
                presenter.SetJoinTeam(groupBean.group.id, 1);
                window.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_shenhe.setText("不需要审核");
                presenter.SetJoinTeam(groupBean.group.id, 0);
                window.dismiss();

            }
        });

        // Tapping ll_setting closes the popup without sending any request.
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_setting);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
