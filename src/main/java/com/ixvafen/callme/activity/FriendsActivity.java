/*
 * Friends list screen that shows two fragments, ExclusiveFragment and TeamFragment, as swipeable
 * pages in a ViewPager whose tabs come from a TabLayout. The pages and their titles are fixed when
 * the views are set up. The model callback for FriendsBean does nothing here.
 */
package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.FriendsBean;
import com.ixvafen.callme.fragment.ExclusiveFragment;
import com.ixvafen.callme.fragment.TeamFragment;
import com.ixvafen.callme.presenter.FriendsPresenter;
import com.ixvafen.callme.view.EntityView;

public class FriendsActivity extends ToolBarActivity<FriendsPresenter> implements EntityView<FriendsBean> {
    public MyViewPagerAdapter viewPagerAdapter;
    public TabLayout mTabLayout;
    @Override
    public FriendsPresenter createPresenter() {
        return new FriendsPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // The order of addFragment sets the tab order, and the second argument becomes each tab's
        // title.
        viewPagerAdapter.addFragment(new ExclusiveFragment(),"专属好友");
        viewPagerAdapter.addFragment(new TeamFragment(),"团队好友");
        mTabLayout.addTab(mTabLayout.newTab());
        // With a limit of 2, both pages stay in memory, so switching tabs does not recreate either
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        // Called after setAdapter so the TabLayout builds its tabs from the adapter's pages and
        // titles.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_friendlist;
    }

    @Override
    protected String provideTitle() {
        return "我的好友";
    }

    @Override
    public void model(FriendsBean friendsBean) {

    }
}
