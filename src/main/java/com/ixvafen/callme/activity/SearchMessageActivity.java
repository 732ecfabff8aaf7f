/*
 * Lets the user find friends and groups by exact name or remark, then open a chat with the chosen
 * one. On setup it loads the friend list from the server, and then the group list from inside the
 * friend callback. Both end up in the list field as SearchMessageBean entries, with type 1 for
 * friends and 2 for groups. Pressing the keyboard's search action filters list into
 * messageBeanArrayList and hands it to the adapter. Tapping a result starts a RongIM private chat
 * for type 1 and a group chat otherwise.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.SearchMessageAdapter;
import com.ixvafen.callme.base.RecycleViewActivity;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.SearchMessageBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.SearchMessagePresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class SearchMessageActivity extends RecycleViewActivity<SearchMessagePresenter, SearchMessageAdapter, SearchMessageBean> {
    @BindView(R.id.et_search_message)
    EditText et_search_message;
    @BindView(R.id.iv_clean)
    ImageView iv_clean;

    @Override
    protected String provideTitle() {
        return "搜索";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search_message;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected SearchMessageAdapter provideAdapter() {
        return new SearchMessageAdapter(getContext());
    }

    @Override
    public SearchMessagePresenter createPresenter() {
        return new SearchMessagePresenter();
    }

    /**
     * Holds every friend and group loaded at start. It is filled by the two network callbacks and
     * only read by the search action.
     */
    public ArrayList<SearchMessageBean> list;
    /**
     * Matches of the most recent search, rebuilt from scratch on each search.
     */
    public ArrayList<SearchMessageBean> messageBeanArrayList;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        list = new ArrayList<>();
        // Starts the friend-then-group loading chain. A search made before the callbacks arrive
        // sees only the entries loaded so far.
        FriendList(rootView);

        //延时弹出键盘
        final Timer timer = new Timer();
        // The task runs once on the Timer's own thread after 200 ms. Cancelling the timer inside
        // it ends that thread after the single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_search_message.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                //显示输入法
                inputManager.showSoftInput(et_search_message, 0);
                timer.cancel();
            }
        }, 200);
        et_search_message.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Shows the clear icon only while the field holds text. Typing one character shows
                // it, and deleting that character hides it again.
                if (StringUtil.isEmpty(s.toString())) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //设置搜索监听
        et_search_message.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the keyboard's search action is handled here; other actions skip
                    // straight to the final return.
                    String content = et_search_message.getText().toString();
                    if (StringUtil.isEmpty(content)) {
                        ToolsUtils.toast(getContext(), "请输入搜索内容");
                    } else {
                        InputMethodManager imm = (InputMethodManager) et_search_message.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard using the token of the currently focused view's
                        // window.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        messageBeanArrayList = new ArrayList<>();
                        // Matching is exact and case-sensitive. An entry is kept when its name
                        // equals the query, or else when its non-empty remark equals it. A friend
                        // named "Li" with remark "Boss" is found by "Li" or "Boss", but not by
                        // "li" or "Bo".
                        for (int i = 0; i < list.size(); i++) {
                            if (content.equals(list.get(i).name)) {
                                messageBeanArrayList.add(list.get(i));
                            } else {
                                if (!StringUtil.isEmpty(list.get(i).beizhu)) {
                                    if (content.equals(list.get(i).beizhu)) {
                                        messageBeanArrayList.add(list.get(i));
                                    }
                                }
                            }

                        }
                        // With no match the earlier results are replaced by the empty list and a
                        // toast is shown.
                        if (messageBeanArrayList.size() == 0) {
                            adapter.addDatas(messageBeanArrayList, 1);
                            ToolsUtils.toast(getContext(), "未搜索到相关消息");
                        } else {
                            adapter.addDatas(messageBeanArrayList, 1);
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor may still apply
                    // its default handling.
                    return false;
                }
                return false;
            }
        });

    }

    /**
     * Empties the query, and the text watcher then hides the clear icon.
     */
    @OnClick(R.id.iv_clean)
    protected void message(View v) {
        if (v.getId() == R.id.iv_clean) {
            et_search_message.setText("");
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Entries with type 1 come from friends and open a private chat; every other entry opens a
        // group chat. userId is the target id and name is the chat title.
        if (adapter.mData.get(pos).type == 1) {
            RongIM.getInstance().startPrivateChat(getContext(), adapter.mData.get(pos).userId, adapter.mData.get(pos).name);
        } else {
            RongIM.getInstance().startGroupChat(getContext(), adapter.mData.get(pos).userId, adapter.mData.get(pos).name);
        }
    }


    /**
     * Requests the friend list with an empty parameter map. Each FriendBean becomes a type 1 entry
     * carrying its user id, avatar URL, nickname and remark name.
     */
    public void FriendList(View view) {
        HashMap<String, String> map = new HashMap<>();
        new SubscriberRes<ArrayList<FriendBean>>(view, Net.getService().FriendList(HttpUtils.getMap(map)
        )) {
            @Override
            public void onSuccess(ArrayList<FriendBean> friendBeen) {
                for (int i = 0; i < friendBeen.size(); i++) {
                    SearchMessageBean bean = new SearchMessageBean();
                    bean.type = 1;
                    bean.userId = friendBeen.get(i).UserId;
                    bean.head = friendBeen.get(i).HeadUrl;
                    bean.name = friendBeen.get(i).NickName;
                    bean.beizhu = friendBeen.get(i).RemarkName;
                    list.add(bean);
                }
                // Groups are requested only from inside this success callback, so they are
                // appended to list after all friends.
                GGroupList(rootView);

            }

            // An empty body, so this request runs no completion step of its own.
            @Override
            public void completeDialog() {

            }

        };
    }

    /**
     * Requests the group list and appends each GroupBean as a type 2 entry. Its Id is stored in
     * userId, and its image path is used as the avatar.
     */
    public void GGroupList(View view) {
        new SubscriberRes<ArrayList<GroupBean>>(view, Net.getService().GGroupList(HttpUtils.getMD5("YOUR_API_KEY")
        )) {
            @Override
            public void onSuccess(ArrayList<GroupBean> groupBeen) {
                for (int i = 0; i < groupBeen.size(); i++) {
                    SearchMessageBean bean = new SearchMessageBean();
                    bean.type = 2;
                    bean.userId = groupBeen.get(i).Id;
                    bean.head = groupBeen.get(i).ImagePath;
                    bean.name = groupBeen.get(i).Name;
                    // With an empty remark, the search skips the remark check, so groups can be
                    // found only by name.
                    bean.beizhu = "";
                    list.add(bean);
                }
            }

            @Override
            public void completeDialog() {

            }

        };
    }
}
