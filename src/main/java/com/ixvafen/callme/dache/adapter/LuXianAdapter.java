/*
 * Shows ShunFengBean routes as rows on the project's BaseAdapter, which gets the row layout and a
 * holder factory from this class. The adapter reads its mData list and mOnItemClickListener from
 * that base. Each holder is bound by ButterKnife when built, filled in onBindViewHolder, and
 * passes row taps to the listener.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.dache.beans.ShunFengBean;
import com.ixvafen.callme.utils.TextUtil;

public class LuXianAdapter extends BaseAdapter<LuXianAdapter.LuXianHolder,ShunFengBean> {
    public LuXianAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_luxian;
    }

    @Override
    public void onBindViewHolder(LuXianHolder holder, int position) {
        // Only rows of view type 1 are filled; other types, and a null bean, leave the views
        // unchanged.
        final int itemViewType = holder.getItemViewType();
        if (itemViewType == 1) {
            ShunFengBean bean = mData.get(position);
            if (bean == null) return;
            TextUtil.setText(holder.tv_time,bean.time_for);
            TextUtil.setText(holder.tv_start,bean.start_place);
            TextUtil.setText(holder.tv_end,bean.end_place);

        }
    }

    @Override
    public LuXianHolder createVH(View view) {
        return new LuXianHolder(view);
    }

    /**
     * Non-static so that onClick can read the enclosing adapter's listener.
     */
    public class LuXianHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_time)
        @Nullable
        TextView tv_time;

        @BindView(R.id.tv_start)
        @Nullable
        TextView tv_start;

        @BindView(R.id.tv_end)
        @Nullable
        TextView tv_end;

        @BindView(R.id.tv_num)
        @Nullable
        TextView tv_num;



        public LuXianHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the item is being
            // removed, and that value is passed on as is.
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(v,getAdapterPosition());
            }

        }
    }
}
