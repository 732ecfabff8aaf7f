package com.xuexiang.xui.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for XUI's RecyclerViewHolder (XUI is only on JitPack): the app's holders extend it as
 * a plain RecyclerView holder.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
