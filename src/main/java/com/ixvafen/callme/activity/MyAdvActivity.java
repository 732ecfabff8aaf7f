package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.fragment.AdvFragment;

/**
 * 我的广告：三页 AdvFragment，type 1 审核中、2 已上架、3 历史（已到期）。
 */
public class MyAdvActivity extends ToolBarActivity {
    public TabLayout mTabLayout;
    public MyViewPagerAdapter viewPagerAdapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPagerAdapter.addFragment(AdvFragment.getInstance(1), "审核中");
        viewPagerAdapter.addFragment(AdvFragment.getInstance(2), "已上架");
        viewPagerAdapter.addFragment(AdvFragment.getInstance(3), "历史广告");
        // keeps all three pages alive while switching tabs
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(viewPagerAdapter);
        // the tabs take their titles from the adapter, so it must be set first
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_page;
    }

    @Override
    protected String provideTitle() {
        return "我的广告";
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
