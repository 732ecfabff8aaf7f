/*
 * Screen for choosing who can see something. Tapping ll_gongkai selects the option stored as
 * panduan "0" and hides the list; tapping ll_nogongkai selects "1" and shows the swipe-refresh
 * list that presenter.getList fills at setup. The toolbar button tv_edit, relabelled "确定", returns
 * the choice with setResult. For "0" it returns idlist "0" and namelist "公开"; for "1" it returns
 * the comma-joined ids and usernames of the selected list items.
 */
package com.ixvafen.callme.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ShuiokseeAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.ShuiokseeBean;
import com.ixvafen.callme.presenter.ShuiokseePresenter;
import com.ixvafen.callme.utils.ToolsUtils;

public class ShuiokseeActivity extends SwipeRefreshActivity<ShuiokseePresenter, ShuiokseeAdapter, ShuiokseeBean> {
    /**
     * Starts at "0", so confirming without a tap returns the "0" result.
     */
    public String panduan = "0";
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipe_refresh_widget;
    @BindView(R.id.ll_gongkai)
    LinearLayout ll_gongkai;
    @BindView(R.id.tv_img)
    ImageView tv_img;


    @BindView(R.id.ll_nogongkai)
    LinearLayout ll_nogongkai;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @Override
    protected String provideTitle() {
        return "谁可以看";
    }

    @Override
    public ShuiokseePresenter createPresenter() {
        return new ShuiokseePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shuiokseelist;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ShuiokseeAdapter provideAdapter() {
        return new ShuiokseeAdapter(getContext(), 0);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setTextColor(getResources().getColor(R.color.theme_organ1));
        // The list is requested once at setup with arguments 1 and 100. It loads even while
        // hidden, so switching options only changes its visibility.
        presenter.getList(rootView, 1, 100);
    }

    @OnClick({R.id.tv_edit, R.id.ll_gongkai, R.id.ll_nogongkai})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.ll_gongkai:
                // The two icons swap so only the chosen option shows the selected image.
                tv_img.setImageResource(R.mipmap.shui_xuanzhong);
                iv_img.setImageResource(R.mipmap.see_kong);
                swipe_refresh_widget.setVisibility(View.GONE);
                panduan = "0";
                break;
            case R.id.ll_nogongkai:
                tv_img.setImageResource(R.mipmap.see_kong);
                iv_img.setImageResource(R.mipmap.shui_xuanzhong);
                swipe_refresh_widget.setVisibility(View.VISIBLE);
                panduan = "1";

                break;
            case R.id.tv_edit:
                if (panduan.equals("0")) {
                    setResult(RESULT_OK, new Intent().putExtra("idlist", "0").putExtra("namelist", "公开"));
                    finishActivity();
                } else {
                    StringBuilder builder_id = new StringBuilder();
                    StringBuilder builder_name = new StringBuilder();
                    // Each selected item adds a leading comma, and substring(1) then drops the
                    // first one: ids 5 and 9 give ",5,9" and then "5,9". Names follow the same
                    // order as adapter.mData.
                    for (int i = 0; i < adapter.mData.size(); i++) {
                        if (adapter.mData.get(i).isSelected) {
                            builder_id.append("," + adapter.mData.get(i).other_xiang.id);
                            builder_name.append("," + adapter.mData.get(i).other_xiang.username);
                        }
                    }
                    // An empty builder means nothing was selected. No result is set, and the
                    // screen stays open with a toast.
                    if (builder_id.length() > 1) {
                        String idlist = builder_id.substring(1).toString();
                        String namelist = builder_name.substring(1).toString();
                        setResult(RESULT_OK, new Intent().putExtra("idlist", idlist).putExtra("namelist", namelist));
                        finishActivity();
                    } else {
                        ToolsUtils.toast(getContext(), "至少选一个好友");
                    }

                }


                break;
        }
    }

    /**
     * Selection is read from each item's isSelected flag when confirming, not tracked in this
     * callback.
     */
    @Override
    public void onItemClick(View v, int position) {
    }
}
