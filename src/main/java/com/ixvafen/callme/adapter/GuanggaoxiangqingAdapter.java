/*
 * Shows one text line per GuanggaoxiangqingBean in the ui_item_shangpinchima layout, filling
 * gg_guige from getGuige, with the footer switched off. A tap on a whole row goes to
 * mOnItemClickListener with the holder's adapter position.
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
import com.ixvafen.callme.beans.GuanggaoxiangqingBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class GuanggaoxiangqingAdapter extends BaseAdapter<GuanggaoxiangqingAdapter.GuanggaoxiangqingHolder, GuanggaoxiangqingBean> {


    public int type;

    public GuanggaoxiangqingAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public GuanggaoxiangqingHolder createVH(View view) {
        return new GuanggaoxiangqingHolder(view);
    }

    @Override
    public void onBindViewHolder(GuanggaoxiangqingHolder holder, int position) {
        // Only rows of view type 1 are filled; rows of any other type keep their inflated content.
        if (holder.getItemViewType() == 1) {


            // No header is passed to BaseAdapter here, so position indexes mData directly.
            GuanggaoxiangqingBean bean = mData.get(position);

            TextUtil.setText(holder.gg_guige,bean.getGuige());
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shangpinchima;
    }

    public class GuanggaoxiangqingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.gg_guige)
        TextView gg_guige;
        public GuanggaoxiangqingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, so the listener must check it before indexing data.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
