/*
 * RecyclerView calls getItemOffsets for each child as it lays them out, and the offsets set there
 * become the gaps between rows.
 */
package com.ixvafen.callme.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表行间距：每行下方留出 space 像素，第一行上方也留出同样的空白。
 */
public class Recycle_item extends RecyclerView.ItemDecoration {

    private int space;

    public Recycle_item(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // A view with no adapter position gives -1 here, so it gets only the bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
