/*
 * Shows two YueFragment pages, created with 0 and 1 and titled 待处理 and 已处理, in a ViewPager linked
 * to a TabLayout, under the title 预约管理. The screen uses no presenter, since createPresenter
 * returns null. All of the wiring happens in initAllMembersView after the base setup.
 */
package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.fragment.YueFragment;

public class MyYueActivity extends ToolBarActivity {
    public TabLayout mTabLayout;
    public MyViewPagerAdapter viewPagerAdapter;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Looked up with findViewById rather than bound, so the layout from provideContentViewId
        // must already be in place and must contain viewpager and tabLayout.
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPagerAdapter.addFragment(
            YueFragment.getInstance(0), "待处理");
        viewPagerAdapter.addFragment(
                YueFragment.getInstance(1), "已处理");
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 5 is more than the two pages, so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(viewPagerAdapter);
        // Called after setAdapter so the TabLayout follows the adapter's pages.
        mTabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_page;
    }

    @Override
    protected String provideTitle() {
        return "预约管理";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
