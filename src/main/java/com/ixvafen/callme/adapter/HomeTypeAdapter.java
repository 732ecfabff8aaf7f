/*
 * Reuses ClassAdapter's binding, holder and tap reporting unchanged, and swaps only the inflated
 * layout for a grid cell.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;

import com.ixvafen.callme.R;

/**
 * 首页 4 列的入口格子（FirstPageData 的 MiddleList）：图标和名字，同入口条 {@link ClassAdapter}，只是格子布局。
 */
public class HomeTypeAdapter extends ClassAdapter {

    public HomeTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home_entry;
    }
}
