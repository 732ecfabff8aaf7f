/*
 * Shows dividend or balance records as rows of description, time and amount. Bind copies three
 * bean fields into the views of each item row. Taps on a row go to the base adapter's
 * mOnItemClickListener with the adapter position.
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
import com.ixvafen.callme.beans.DividendRecordBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class DividendRecordAdapter extends BaseAdapter<DividendRecordAdapter.DividendRecordHolder, DividendRecordBean> {
    public int type;

    public DividendRecordAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public DividendRecordHolder createVH(View view) {
        return new DividendRecordHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yuemingxi;
    }

    @Override
    public void onBindViewHolder(DividendRecordHolder holder, int position) {
        // Only view type 1 is filled; all three views are written on every bind, so a recycled row
        // shows only the current bean's data.
        if (holder.getItemViewType() == 1) {
            final DividendRecordBean dividendBean = mData.get(position);
            TextUtil.setText(holder.tv_type, dividendBean.remark);
            TextUtil.setText(holder.tv_time, dividendBean.add_time);
            // The amount text is type_p joined with price by +; when both are strings this
            // concatenates them, so "a" and "12.50" give "a12.50".
            TextUtil.setText(holder.tv_money, dividendBean.type_p + dividendBean.price);

        }
    }

    public class DividendRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.tv_type)
        TextView tv_type;//内容说明
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;//时间
        @Nullable
        @BindView(R.id.tv_money)
        TextView tv_money;//金额

        /**
         * The whole item view forwards taps to onClick below; no view inside the row has its own
         * listener.
         */
        public DividendRecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener receives getAdapterPosition(), which can be NO_POSITION (-1) while the
            // row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
