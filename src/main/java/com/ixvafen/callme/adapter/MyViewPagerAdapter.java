/*
 * Keeps two parallel lists, fragments and titles, which addFragment always grows together, so
 * index i in one matches index i in the other. getItem, getCount and getPageTitle all read those
 * lists by the pager's position.
 */
package com.ixvafen.callme.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页的 ViewPager 适配器：一页一个 Fragment，addFragment 的顺序就是页的顺序，title 是
 * TabLayout.setupWithViewPager 显示的标题。Add every page before setting the adapter on the pager.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appending to both lists in one call keeps them the same length. For example, after two calls
     * getCount is 2 and getPageTitle(1) is the second title.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
