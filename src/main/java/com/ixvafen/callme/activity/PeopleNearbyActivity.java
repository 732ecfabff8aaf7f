/*
 * Lists nearby users in a swipe-refresh list and loads page 1 of 20 once when the views are set
 * up. A back button finishes the screen, and a "more" button opens a full-screen gender filter
 * popup. Each filter choice sets which of the fj_nv and fj_nan icons is visible, reloads page 1
 * through presenter.Sex and closes the popup.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.ixvafen.callme.adapter.PeopleNearbyAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.PeopleNearbyBean;
import com.ixvafen.callme.presenter.PeopleNearbyPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

public class PeopleNearbyActivity extends SwipeRefreshActivity<PeopleNearbyPresenter, PeopleNearbyAdapter, PeopleNearbyBean>  {

    /**
     * tv_head anchors the filter popup; fj_nv and fj_nan are toggled to reflect the chosen filter.
     */
    @BindView(R.id.tv_head)
    LinearLayout tv_head;
    @BindView(R.id.fj_nv)
    ImageView fj_nv;
    @BindView(R.id.fj_nan)
    ImageView fj_nan;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_peoplenearby;
    }

    @Override
    protected String provideTitle() {return "附近的人";}

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PeopleNearbyAdapter provideAdapter() {
        return new PeopleNearbyAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public PeopleNearbyPresenter createPresenter() {
        return new PeopleNearbyPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Loaded once at view setup rather than on every resume, so returning to this screen keeps
        // the current list and filter.
        presenter.getList(rootView, 1, 20);
    }

    @OnClick({R.id.fj_fanhui, R.id.fj_gengduo})
    protected void message(View view) {
        // fj_fanhui leaves the screen; fj_gengduo opens the gender filter.
        switch (view.getId()) {
            case R.id.fj_fanhui:
                finishActivity();
                break;
            case R.id.fj_gengduo:
                showPopwindowGengduo(getContext());
                break;
        }
    }

    //弹出性别筛选框
    public void showPopwindowGengduo(Context context) {
        // A new popup is built and inflated on every tap.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.ui_pop_sexshaixuan, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Full screen and focusable, so it takes touch and back-key input; the 0x38 alpha in the
        // ARGB background dims the screen behind it.
        final PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        //显示PopupWindow
        ToolsUtils.showAsDropDown(window, tv_head, 0,0, 0);

        TextView Quanbu = (TextView)popupView.findViewById(R.id.pop_quanbu);
        TextView Woman = (TextView)popupView.findViewById(R.id.pop_woman);
        TextView Man = (TextView)popupView.findViewById(R.id.pop_man);
        TextView Quxiao = (TextView)popupView.findViewById(R.id.pop_quxiao);
        // Cancel only closes the popup and leaves the list and icons unchanged.
        Quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {window.dismiss();}
        });
        // pop_man shows only fj_nan and reloads page 1 of 20 with filter code 2.
        Man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fj_nv.setVisibility(View.GONE);
                fj_nan.setVisibility(View.VISIBLE);
                presenter.Sex(2, 1, 20);
                window.dismiss();
            }
        });
        // pop_woman shows only fj_nv and uses filter code 3.
        Woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fj_nv.setVisibility(View.VISIBLE);
                fj_nan.setVisibility(View.GONE);
                presenter.Sex(3, 1, 20);
                window.dismiss();
            }
        });
        // pop_quanbu shows both icons and uses filter code 1.
        Quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fj_nv.setVisibility(View.VISIBLE);
                fj_nan.setVisibility(View.VISIBLE);
                presenter.Sex(1, 1, 20);
                window.dismiss();}
        });
        LinearLayout setting = (LinearLayout) popupView.findViewById(R.id.ll_setting);
        // A tap on ll_setting only closes the popup.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {window.dismiss();}
        });
    }
}
