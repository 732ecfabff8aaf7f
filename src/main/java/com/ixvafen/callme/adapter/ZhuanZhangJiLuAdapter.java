/*
 * RecyclerView adapter that shows one item_zhuanzhangjilu row per GTransferListBean. createVH
 * wraps each row view in a holder, which binds its three text fields with Butter Knife, and
 * onBindViewHolder copies the bean's remark, price and add_time into them.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GTransferListBean;

public class ZhuanZhangJiLuAdapter extends BaseAdapter<ZhuanZhangJiLuAdapter.ZhuanZhangJiLuHolder,GTransferListBean> {
    @Override
    public ZhuanZhangJiLuHolder createVH( View itemView ) {
        return new ZhuanZhangJiLuHolder( itemView );
    }

    public ZhuanZhangJiLuAdapter( Context context ) {
        super( context );
    }

    @Override
    public void onBindViewHolder(@NonNull ZhuanZhangJiLuHolder holder, int position) {
        // Only view type 1 is filled; rows of other types are left as inflated. mData must hold an
        // entry at this position.
        if (holder.getItemViewType()==1) {
           GTransferListBean bean=mData.get(position);
           holder.tvName.setText(bean.remark);
           holder.tvMoney.setText(bean.price);
           holder.tvTime.setText(bean.add_time);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_zhuanzhangjilu;
    }

    /**
     * The fields are nullable because the binding looks them up optionally, yet onBindViewHolder
     * dereferences them, so the layout needs all three ids.
     */
    class ZhuanZhangJiLuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        @Nullable
        TextView tvName;
        @BindView(R.id.tv_time)
        @Nullable
        TextView tvTime;
        @BindView(R.id.tv_money)
        @Nullable
        TextView tvMoney;
        public ZhuanZhangJiLuHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);

        }
    }
}
