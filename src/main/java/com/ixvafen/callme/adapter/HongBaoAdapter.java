/*
 * Shows JiLuBean records as rows of the ui_item_hongbao layout, each with a remark, a time and an
 * amount drawn in red. createVH wraps an inflated row in a HongBaoHolder, which binds its views
 * through ButterKnife and sends row taps to the shared mOnItemClickListener. onBindViewHolder then
 * fills a row from mData at the same position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.JiLuBean;
import com.ixvafen.callme.utils.TextUtil;

//红包记录adapter
public class HongBaoAdapter extends BaseAdapter<HongBaoAdapter.HongBaoHolder, JiLuBean> {
    public int type;

    public HongBaoAdapter(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    public HongBaoHolder createVH(View itemView) {
        return new HongBaoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HongBaoHolder holder, int position) {
        // Only rows of view type 1 are filled from mData. Rows of any other type keep whatever
        // their layout already shows.
        int type = holder.getItemViewType();
        if (type == 1) {
            JiLuBean idBean = mData.get(position);
            // A null entry in mData is skipped, and this row's views are left untouched.
            if (null == idBean){
                return;
            }
            TextUtil.setText(holder.tv_type,idBean.remark);
            TextUtil.setText(holder.tv_time,idBean.add_time);
            TextUtil.setText(holder.tv_money,idBean.type_p+idBean.price);
            // The colour is set on every bind, whatever the amount.
            holder.tv_money.setTextColor(context.getResources().getColor(R.color.theme_red));
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_hongbao;
    }

    public class HongBaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.tv_money)
        TextView tv_money;

        public HongBaoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing. getAdapterPosition reports the row's
            // position at the moment of the tap, which can differ from the position it was bound
            // at.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
