/*
 * Lets the user search for another user by phone number or user id and opens the matching profile.
 * The keyboard is raised shortly after the screen opens. A clear button is shown only while the
 * field has text. The keyboard's search action sends the query to the presenter, whose answer
 * arrives in model(), which chooses the screen to open.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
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
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.UserInfoBean;
import com.ixvafen.callme.presenter.SearchFriendPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives a UserInfoBean from SearchFriendPresenter through model().
 */
public class SearchFriendActivity extends ToolBarActivity<SearchFriendPresenter> implements EntityView<UserInfoBean> {


    @BindView(R.id.et_search)
    EditText et_search;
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
        return R.layout.ui_activity_search_friend;
    }

    @Override
    public SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();


        // A one-shot timer raises the keyboard after 200 ms and cancels itself after that single
        // run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search, 0);
                timer.cancel();
            }
        }, 200);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds text, including after a
                // programmatic setText.
                if (StringUtil.isEmpty(s.toString())) {
                    iv_clean.setVisibility(View.GONE);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a lookup. Returning false lets the editor
                // continue its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = et_search.getText().toString();
                    if (StringUtil.isEmpty(s)) {
                        ToolsUtils.toast(getContext(), "请输入搜索内容");
                    } else {
                        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is closed before the request so the result screen opens
                        // without it.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        presenter.SearchFriend(s);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Emptying the field also hides the button, through the text watcher.
     */
    @OnClick({R.id.iv_clean})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                et_search.setText("");
                break;
        }
    }

    /**
     * Routes the result. A null id means no user was found. A friend opens OtherInfoActivity. For
     * a non-friend, an 11-character query is compared with the user's own mobile number and any
     * other query with the user's own id; a match opens SelfInfoActivity, otherwise OtherActivity
     * opens with "from" recording which kind of search was used.
     */
    @Override
    public void model(UserInfoBean model) {
        if (model.id != null) {
            if (model.is_friends == 1) {//是好友
                startActivity(new Intent(getContext(), OtherInfoActivity.class).putExtra("userId", model.id));
            } else {
                // For example, typing one's own 11-digit number gives a non-friend result that
                // matches UserUtil's mobile, so the user's own profile opens instead of a
                // stranger's.
                if (et_search.getText().toString().length() == 11) {
                    if (et_search.getText().toString().equals(UserUtil.getUser().mobile)) { //自己
                        startActivity(new Intent(this, SelfInfoActivity.class).putExtra("fid", UserUtil.getUser().id));
                    } else {
                        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", model.id).putExtra("from", "手机号搜索"));
                    }
                } else {
                    if (et_search.getText().toString().equals(UserUtil.getUser().id)) { //自己
                        startActivity(new Intent(this, SelfInfoActivity.class).putExtra("fid", UserUtil.getUser().id));
                    } else {
                        startActivity(new Intent(getContext(), OtherActivity.class).putExtra("friendid", model.id).putExtra("from", "用户ID搜索"));
                    }

                }
            }
        } else {
            ToolsUtils.toast(getContext(), "未搜索到相关用户");
        }

    }

}
