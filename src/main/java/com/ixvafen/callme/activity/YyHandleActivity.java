/*
 * Hosts two tabbed pages, PendingFragment and ProcessedFragment, in a ViewPager under a toolbar.
 * The pages are added to MyViewPagerAdapter in that order, the adapter is set on the pager, and
 * then the TabLayout is tied to the pager so its tab row follows the pages. model() ignores the
 * bean it receives.
 */
package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.YyHandleBean;
import com.ixvafen.callme.fragment.PendingFragment;
import com.ixvafen.callme.fragment.ProcessedFragment;
import com.ixvafen.callme.presenter.YyHandlePresenter;
import com.ixvafen.callme.view.EntityView;

public class YyHandleActivity extends ToolBarActivity<YyHandlePresenter> implements EntityView<YyHandleBean> {
    public TabLayout mTabLayout;
    public MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_headlist;
    }


    @Override
    protected String provideTitle() {
        return "我的收藏";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPagerAdapter.addFragment(new PendingFragment(), "待处理");
        viewPagerAdapter.addFragment(new ProcessedFragment(), "已处理");


        // This tab does not survive: setupWithViewPager removes all tabs and rebuilds them from
        // the pager's adapter.
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 2 keeps pages near the current one alive, so with only two pages neither is
        // destroyed while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        // The adapter must be set before setupWithViewPager, which reads the adapter's pages to
        // build the tabs.
        viewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public void model(YyHandleBean yyHandleBean) {

    }

    @Override
    public YyHandlePresenter createPresenter() {
        return new YyHandlePresenter();
    }


}
