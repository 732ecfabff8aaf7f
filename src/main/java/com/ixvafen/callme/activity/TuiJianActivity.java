/*
 * Lets the user pick contacts from a list and send each of them a personal card describing the
 * user passed in the starting intent. The list comes from TuiJianPresenter into the adapter
 * supplied by the base class. A side index bar jumps to the first entry whose topc matches the
 * tapped index. The tv_edit click collects the selected entries and sends one card message per
 * friend over RongIM. It then closes the screen without waiting for those sends to finish.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.TuiJianAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.TuiJianPresenter;
import com.ixvafen.callme.rongc.CardMessage;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.widget.WaveSideBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐给好友
 */
public class TuiJianActivity extends RecycleViewActivity<TuiJianPresenter, TuiJianAdapter, FriendBean> {
    private WaveSideBar sideBar;
    /**
     * Replaced in initAllMembersView by the userBean extra from the starting intent; its id,
     * username and avatar fill every card sent.
     */
    public UserBean userBean = new UserBean();

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuijian;
    }

    @Override
    protected String provideTitle() {
        return "选择联系人";
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected String provideButton() {
        return "确定";
    }

    @Override
    protected TuiJianAdapter provideAdapter() {
        return new TuiJianAdapter(this.getContext());
    }


    @Override
    public TuiJianPresenter createPresenter() {
        return new TuiJianPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //右侧索引栏
        sideBar = findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans from the top, so the first item with a matching topc wins, and the list
                // does not move if none matches. Example: tapping B over topc values A, A, B, C
                // scrolls item 2 to the top.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if (adapter.mData.get(i).topc.equals(index)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        // Requests the first load, with arguments 1 and 20, once the side bar and userBean are
        // ready.
        presenter.getList(rootView, 1, 20);
    }

    @OnClick({R.id.tv_edit})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Collects belong_id from every entry the adapter marked as selected, in list
                // order.
                List<String> friend = new ArrayList<String>();
                for (int i = 0; i < adapter.mData.size(); i++) {
                    if(adapter.mData.get(i).isSelected){
                        friend.add(adapter.mData.get(i).belong_id);
                    }
                }
                if(friend.size() == 0){
                    ToolsUtils.toast(getContext(), "至少选择一个好友");
                }else {
                    for (int i = 0; i < friend.size(); i++) {
                        // Every friend gets the same payload: the user's id as both memberId and
                        // loginName, a desc meaning "personal card", and extra 1.
                        byte[] content = encode(userBean.id, userBean.id, "个人名片", userBean.username, userBean.avatar, "1");
                        CardMessage cardMessage = new CardMessage(content);
                        // Each message goes to a private conversation whose target id is that
                        // friend's belong_id.
                        Message message = Message.obtain(friend.get(i), Conversation.ConversationType.PRIVATE, cardMessage);
                        // The second argument is the push text for the message. The success toast
                        // fires once for each friend whose send succeeds, and onError shows
                        // nothing.
                        RongIM.getInstance().sendMessage(message, "您收到来自好友的个人名片消息", "", new IRongCallback.ISendMessageCallback() {

                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {
                                ToolsUtils.toast(getContext(), "推荐成功");
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                    // Runs right after the sends are queued, so the screen closes without waiting
                    // for the send callbacks.
                    finishActivity();
                }

                break;
        }
    }


    /**
     * Builds the card as a JSON object with six string keys and returns its UTF-8 bytes for the
     * CardMessage constructor. A JSONException is only logged, and the keys already put are kept.
     * The method returns null only if UTF-8 encoding is unsupported.
     */
    public byte[] encode(String memberId, String loginName, String desc, String nickName, String imageHead, String extra) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberId", memberId);
            jsonObject.put("loginName", loginName);
            jsonObject.put("desc", desc);
            jsonObject.put("extra", extra);
            jsonObject.put("imageHead", imageHead);
            jsonObject.put("nickName", nickName);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
