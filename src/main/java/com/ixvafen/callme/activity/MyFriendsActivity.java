/*
 * Shows one person's profile, which the presenter fetches for the friendId passed in the launching
 * Intent. It offers three actions: open PengYouQuanYouActivity, start a RongIM private chat, or
 * send a friend request. onResume reads the id and name from the Intent and requests the profile.
 * model then fills the views and replaces friendId and username with the returned values, and the
 * click handlers use those values afterwards.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.MyFriendsBean;
import com.ixvafen.callme.presenter.MyFriendsPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.view.EntityView;

import io.rong.imkit.RongIM;

/**
 * 我的好友
 */
public class MyFriendsActivity extends ToolBarActivity<MyFriendsPresenter> implements EntityView<MyFriendsBean> {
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
  @BindView(R.id.ll_faxiaoxi)
  TextView ll_faxiaoxi;

  public String friendId,username;

  @Override
  public MyFriendsPresenter createPresenter() {
    return new MyFriendsPresenter();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The extras are read again on every resume, so values stored by model are overwritten by the
    // Intent's values until the new profile arrives.
    friendId = getIntent().getStringExtra("friendId");
    username = getIntent().getStringExtra("username");
    presenter.getSelfInfo(friendId);
  }

  @OnClick({R.id.ll_pengyouquan, R.id.ll_faxiaoxi, R.id.ll_jiahaoyou})
  protected void message(View view) {
    switch (view.getId()) {
      //朋友圈
      case R.id.ll_pengyouquan:
        // Passes type 0 and the id under the key friendid, which is spelled differently from the
        // friendId extra this screen reads.
        startActivity(new Intent(getContext(), PengYouQuanYouActivity.class)
                .putExtra("type", 0)
                .putExtra("friendid", friendId));
        break;
      case R.id.ll_faxiaoxi:
        // friendId is the chat's target id and username is its title.
        RongIM.getInstance().startPrivateChat(getContext(), friendId, username);
        break;
      case R.id.ll_jiahaoyou:
        presenter.ApplyFriend(friendId);
        break;
    }
  }

  @Override
  protected String provideTitle() {
    return "详细资料";
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_myfriends;
  }

  @Override
  public void model(MyFriendsBean bean) {
    friendId = bean.id;
    username = bean.username;
    // bean.is_friends must be non-null, since its remark_name is read directly to fill tv_bei.
    TextUtil.setText(tv_bei, bean.is_friends.remark_name);
    TextUtil.setText(tv_qianming, bean.qian_name);
    TextUtil.getImagePath(getContext(), bean.avatar, iv_head, 6);
    TextUtil.setText(tv_nickname, bean.username);
    // Calling equals on the literal means a null sex goes to the else branch. Only the exact value
    // 男 picks the first icon and background, and both branches show birthday2 as the age text.
    if ("男".equals(bean.sex)) {
      tv_xingbie.setImageResource(R.mipmap.xingbie_nan);
      iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_color25));
      TextUtil.setText(tv_nianling, bean.birthday2);
    } else {
      tv_xingbie.setImageResource(R.mipmap.xingbie_nv);
      iv_xingbie.setBackground(getResources().getDrawable(R.drawable.radius_solid_fenhong25));
      TextUtil.setText(tv_nianling, bean.birthday2);
    }
    // For score_xin 3 and score_fen 80 this shows 信用评级 LV.:3当前分值80分.
    TextUtil.setText(tv_xinyong, "信用评级 LV.:" + bean.score_xin + "当前分值" + bean.score_fen + "分");
    TextUtil.setText(tv_id, "ID:" + bean.id);
    TextUtil.setText(tv_diqu, bean.area_name2);
  }
}
