/*
 * Hosts three advertisement fragments in a ViewPager with tabs. In order they are
 * ToBeReviewedFragment, UpframeggFragment and HistoryggFragment, titled 待审核, 上架广告 and 历史广告.
 * initAllMembersView builds the adapter, keeps all pages loaded, and links the TabLayout to the
 * pager. model ignores the bean.
 */
package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.MyGuanggaoBean;
import com.ixvafen.callme.fragment.HistoryggFragment;
import com.ixvafen.callme.fragment.ToBeReviewedFragment;
import com.ixvafen.callme.fragment.UpframeggFragment;
import com.ixvafen.callme.presenter.MyGuanggaoPresenter;
import com.ixvafen.callme.view.EntityView;

public class MyGuanggaoActivity extends ToolBarActivity<MyGuanggaoPresenter> implements EntityView<MyGuanggaoBean> {

    public MyViewPagerAdapter viewPagerAdapter;
    /**
     * TabLayout
     */
    public TabLayout mTabLayout;


    @Override
    public MyGuanggaoPresenter createPresenter() {
        return new MyGuanggaoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);

        //加载页面
        viewPagerAdapter.addFragment(new ToBeReviewedFragment(),"待审核");
        viewPagerAdapter.addFragment(new UpframeggFragment(),"上架广告");
        viewPagerAdapter.addFragment(new HistoryggFragment(),"历史广告");
        mTabLayout.addTab(mTabLayout.newTab());
        // With three pages, a limit of 3 keeps every fragment alive while switching tabs, instead
        // of recreating pages far from the current one.
        viewPager.setOffscreenPageLimit(3);
        // mViewPager加载adapter
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the pages and titles of the adapter set just
        // above, so the fragments must already have been added.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected String provideTitle() {
        return "我的广告";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_headlist;
    }

    @Override
    public void model(MyGuanggaoBean bean) {

    }
}
