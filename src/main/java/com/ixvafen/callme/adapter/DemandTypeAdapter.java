/*
 * Shows each ClassifyTwoBean as a single text chip labelled with interestclassname, and takes its
 * selected look from the bean's isSelect flag rather than from any state kept in the adapter. The
 * look is recomputed on every bind, so a screen that flips isSelect on the beans only has to
 * refresh the adapter for the chips to follow. Taps only report the position through the item
 * listener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ClassifyTwoBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 服务的二级分类标签（ClassifyTwo）：发布需求、服务认证和修改服务资料时选择，显示 interestclassname。
 * A selected item (isSelect) is drawn filled in the theme colour; the screen decides what a tap
 * selects (one or several) through the item listener and calls notifyDataSetChanged.
 */
public class DemandTypeAdapter extends BaseAdapter<DemandTypeAdapter.DemandTypeHolder, ClassifyTwoBean> {

    public DemandTypeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public DemandTypeHolder createVH(View view) {
        return new DemandTypeHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tag_chip;
    }

    @Override
    public void onBindViewHolder(DemandTypeHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        ClassifyTwoBean bean = mData.get(position);
        TextUtil.setText(holder.tv_chip, bean.interestclassname);
        // Background and text colour are both set in each branch because a recycled chip view
        // keeps the look of the bean it showed before; if only the selected case were set, a view
        // that held a selected chip would stay filled for an unselected bean.
        holder.tv_chip.setBackgroundResource(bean.isSelect ? R.drawable.radius_solid_organ5 : R.drawable.radius_no_solid_gray5);
        holder.tv_chip.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.white : R.color.text_main));
    }

    public class DemandTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_chip;

        public DemandTypeHolder(View itemView) {
            super(itemView);
            tv_chip = itemView.findViewById(R.id.tv_chip);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Non-item rows are filtered out, so only a chip backed by a ClassifyTwoBean is
            // reported.
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
