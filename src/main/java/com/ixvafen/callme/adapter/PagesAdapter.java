package com.ixvafen.callme.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages through a list of three or more endlessly by reporting a near-infinite count and folding
 * every pager position onto a list index.
 */
public class PagesAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the list size taken at construction; it is not updated if the list later changes.
     */
    public int mCount = 0;
    List<Fragment> list;

    public PagesAdapter(FragmentManager fm) {
        super(fm);
    }

    public PagesAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
        mCount = list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // With a 3-item list, position 7 maps to index 1. The list must be non-empty, or the
        // modulo divides by zero. The single-argument constructor leaves list null until it is
        // assigned.
        return list.get(position % list.size());
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent receives the folded index, so it keys fragments and their saved state by list
        // index, not by pager position.
        return super.instantiateItem(container, position % list.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position % list.size(), object);
    }

    @Override
    public int getCount() {
        // The pager keeps the page on each side alive. With fewer than three fragments, two live
        // pages would fold onto one fragment, so such a list is paged as it is.
        return mCount < 3 ? mCount : Integer.MAX_VALUE;
    }
}
