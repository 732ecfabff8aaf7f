/*
 * Shows demand records in a swipe-refresh list and lets the user filter them by status. The base
 * SwipeRefreshActivity drives the list. This class supplies a vertical layout manager, a
 * MyDemandAdapter that shares the presenter, and MyDemandPresenter, which onResume asks for the
 * current page. Tapping the iv_col icon opens a full-screen popup whose four options set the
 * presenter's type and reload from page 1. A static mActivity holds the live instance from
 * initAllMembersView until onDestroy.
 */
package com.ixvafen.callme.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyDemandAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.MyDeMandBean;
import com.ixvafen.callme.presenter.MyDemandPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

public class MyDemandActivity extends SwipeRefreshActivity<MyDemandPresenter, MyDemandAdapter,MyDeMandBean> {

    @BindView(R.id.iv_col)
    ImageView ivCol; //筛选
    /**
     * Static handle on the current instance. It is null before initAllMembersView runs and is
     * cleared again in onDestroy.
     */
    public static Activity mActivity;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected MyDemandAdapter provideAdapter() {
        // The adapter gets the same presenter object the activity calls, so list actions and list
        // loading go through one presenter.
        return new MyDemandAdapter(getContext(), presenter);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public MyDemandPresenter createPresenter() {
        return new MyDemandPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //筛选
        ivCol.setVisibility(View.VISIBLE);
        ivCol.setImageResource(R.mipmap.shaixuan);
        ivCol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindowShaiXuan(getContext());
            }
        });
        // Assigned only after the filter button has been set up.
        mActivity=this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, and uses the base class's
        // current page and count. The filter options below reset to page 1 instead.
        presenter.getList(rootView,page,count);
    }
    //状态筛选
    public void showPopwindowShaiXuan(Context context) {
        // Each call inflates ui_pop_shaixuan again and wires fresh listeners; nothing is cached
        // between opens. The window fills the screen, is focusable so it takes touch and key
        // events, and is shown through ToolsUtils as a drop-down under tv_head.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_shaixuan, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, tv_head,0,0,0);
        // ll_setting only closes the popup and leaves the current filter and list unchanged.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_all = view.findViewById(R.id.tv_all);//全部
        TextView tv_no_finish = view.findViewById(R.id.tv_no_finish);//未完成
        TextView tv_finish = view.findViewById(R.id.tv_finish);//已完成
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);//已取消

        //全部
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type codes follow the option comments: 0 is all, 1 is unfinished, 2 is finished,
                // 3 is cancelled. The reload always restarts at page 1 with 10 items, whatever page
                // and count the activity holds.
                presenter.setType_p(0);
                presenter.getList(rootView,1,10);
                window.dismiss();
            }
        });
        //未完成
        tv_no_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setType_p runs before getList so that the reload is requested after the type has
                // changed. The window is closed only after the request is started.
                presenter.setType_p(1);
                presenter.getList(rootView,1,10);
                window.dismiss();
            }
        });
        //已完成
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setType_p(2);
                presenter.getList(rootView,1,10);
                window.dismiss();
            }
        });
        //已取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setType_p(3);
                presenter.getList(rootView,1,10);
                window.dismiss();
            }
        });
        //消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失","----------");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds iv_col after super.onCreate. ButterKnife throws if that view is not in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected String provideTitle() {
        return "我的需求";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qunlist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it still points at this instance. If a newer instance has
        // already set it, destroying an older one leaves the newer reference in place.
        if (mActivity == this) {
            mActivity = null;
        }
    }

}
