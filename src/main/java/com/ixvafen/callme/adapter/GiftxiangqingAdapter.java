/*
 * Backs a RecyclerView of GiftxiangqingBean rows inflated from ui_item_shangpinchima, with the
 * footer turned off. Each row holder exposes one text view. A tap on a row goes to
 * mOnItemClickListener together with its adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GiftxiangqingBean;

import io.reactivex.annotations.Nullable;

/**
 * 礼品详情界面
 */
public class GiftxiangqingAdapter  extends BaseAdapter<GiftxiangqingAdapter.GiftxiangqingHolder, GiftxiangqingBean> {

    public int type;

    public GiftxiangqingAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public GiftxiangqingHolder createVH(View itemView) {
        return new GiftxiangqingHolder(itemView);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shangpinchima;
    }

    @Override
    public void onBindViewHolder(GiftxiangqingHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                GiftxiangqingBean nb = mData.get(position);
                break;
        }
    }

    public class GiftxiangqingHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.gg_guige)
        @Nullable
        TextView gg_guige;

        public GiftxiangqingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; with none set, the tap is ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
