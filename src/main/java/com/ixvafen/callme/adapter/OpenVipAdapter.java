/*
 * Lists VIP plans as cards of which one at a time is shown as selected. Each bind reads the plan
 * at its position from mData, writes its name and prices, and colors the card by the plan's
 * isSelect flag. Tapping a card moves that flag to its plan and redraws the whole list, so the
 * colors follow the flag. Taps on the row itself go to the base adapter's item click listener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.OpenVipBean;
import com.ixvafen.callme.utils.TextUtil;

public class OpenVipAdapter extends BaseAdapter<OpenVipAdapter.OpenVipHolder, OpenVipBean> {
    private Context mContext;
    public int type;
    public OpenVipAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public OpenVipHolder createVH(View itemView) {
        return new OpenVipHolder(itemView);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_vip;
    }

    @Override
    public void onBindViewHolder(OpenVipHolder holder, int position) {
        // Only rows of view type 1 are filled, and a row of any other type is left untouched.
        if (holder.getItemViewType() == 1) {
            final OpenVipBean nb = mData.get(position);
            TextUtil.setText(holder.iv_name, nb.name);
            TextUtil.setText(holder.iv_jine, nb.price);
            // The currency sign is added here, so a yuan_price of 199 shows as ￥199.
            TextUtil.setText(holder.iv_yuanjia, "￥" + nb.yuan_price);
            // Both branches set the background and every text color, so a recycled holder never
            // keeps the previous row's highlight.
            if (nb.isSelect) {
                holder.ll_vip.setBackground(context.getResources().getDrawable(R.drawable.radius_no_solid_qianhong));
                holder.iv_name.setTextColor(context.getResources().getColor(R.color.theme_huang2));
                holder.iv_jine.setTextColor(context.getResources().getColor(R.color.theme_huang3));
                holder.iv_fu.setTextColor(context.getResources().getColor(R.color.theme_huang3));
            } else {
                holder.ll_vip.setBackground(context.getResources().getDrawable(R.drawable.radius_no_solid_gray5));
                holder.iv_name.setTextColor(context.getResources().getColor(R.color.theme_hui3));
                holder.iv_jine.setTextColor(context.getResources().getColor(R.color.theme_organ1));
                holder.iv_fu.setTextColor(context.getResources().getColor(R.color.theme_organ1));
            }

            holder.ll_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every plan, then marks this one. With plans A, B and C and A
                    // selected, tapping C leaves only C true. notifyDataSetChanged then rebinds
                    // all rows so each card repaints.
                    for (int j = 0; j < mData.size(); j++) {
                        mData.get(j).isSelect = false;
                    }
                    nb.isSelect = true;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public class OpenVipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_name)
        @Nullable
        TextView iv_name;
        @BindView(R.id.iv_jine)
        @Nullable
        TextView iv_jine;
        @BindView(R.id.iv_yuanjia)
        @Nullable
        TextView iv_yuanjia;
        @BindView(R.id.ll_vip)
        @Nullable
        LinearLayout ll_vip;
        @BindView(R.id.iv_fu)
        @Nullable
        TextView iv_fu;

        public OpenVipHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives -1 (NO_POSITION) while the row is not laid out, and that
            // value is passed to the listener unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
