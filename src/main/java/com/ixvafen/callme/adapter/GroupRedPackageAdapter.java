/*
 * Lists red-package entries below a header view. Each row shows the sender's name, time, amount
 * and avatar, and ll_zuijia appears only when is_good is 1. The constructor passes a headerView to
 * BaseAdapter, and onBindViewHolder reads mData at position minus one, so adapter positions run
 * one ahead of data indexes.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.BaoBean;
import com.ixvafen.callme.utils.TextUtil;

public class GroupRedPackageAdapter extends BaseAdapter<GroupRedPackageAdapter.GroupRedPackageHolder, BaoBean> {

    public GroupRedPackageAdapter(Context mContext, View headerView) {
        super(mContext, headerView);
        setShowFooter(false);
    }

    @Override
    public GroupRedPackageHolder createVH(View view) {
        return new GroupRedPackageHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupRedPackageHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Adapter position 1 reads mData.get(0) and position 4 reads mData.get(3). A null
            // entry returns early and leaves the row's views as they were.
            final BaoBean bean = mData.get(position - 1);
            if (bean == null) return;
            TextUtil.setText(holder.tv_name, bean.username);
            TextUtil.setText(holder.tv_time, bean.update_time);
            // The amount is shown with "元" appended, so a money value of 5 is displayed as "5元".
            TextUtil.setText(holder.tv_money, bean.money + "元");
            TextUtil.getImagePath(context, bean.avatar, holder.iv_head, 6);
            // Visibility is set in both branches because holders are recycled: a row with is_good
            // 0 must hide a block that a previous row showed.
            if (bean.is_good == 1) {
                holder.ll_zuijia.setVisibility(View.VISIBLE);
            } else holder.ll_zuijia.setVisibility(View.GONE);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group_red_package;
    }

    public class GroupRedPackageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @BindView(R.id.tv_money)
        TextView tv_money;

        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;

        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;

        @Nullable
        @BindView(R.id.ll_zuijia)
        LinearLayout ll_zuijia;

        public GroupRedPackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition counts the header, so the listener receives a position one above
            // the mData index of the tapped row.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
