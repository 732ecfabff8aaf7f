/*
 * Renders each TimeBean as a chip holding its name and a price line. The chip's whole container
 * and both texts take their look from the bean's isSelect flag. The adapter stores nothing about
 * selection: the screen changes isSelect on the beans and refreshes, and each bind repaints from
 * scratch. Taps on item rows report the adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.TimeBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 发布广告时的展示时长（time_long_list）：时长名和价格。
 * The selected option (isSelect) is drawn filled in the theme colour; SendAdvActivity keeps one
 * selected and takes its id and price.
 */
public class TimeAdapter extends BaseAdapter<TimeAdapter.TimeHolder, TimeBean> {

    public TimeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public TimeHolder createVH(View view) {
        return new TimeHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_time_chip;
    }

    @Override
    public void onBindViewHolder(TimeHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        TimeBean bean = mData.get(position);
        TextUtil.setText(holder.tv_time_name, bean.name);
        // An empty price shows as an empty line rather than a lone currency sign. For example,
        // price "30" shows "￥30".
        TextUtil.setText(holder.tv_time_price, StringUtil.isEmpty(bean.price) ? "" : "￥" + bean.price);
        // The background goes on the container rather than on a text view so the fill covers both
        // lines. Selected chips use white for the name and the price; unselected ones use the main
        // text colour for the name and the theme colour for the price.
        holder.ll_time_chip.setBackgroundResource(bean.isSelect ? R.drawable.radius_solid_organ5 : R.drawable.radius_no_solid_gray5);
        holder.tv_time_name.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.white : R.color.text_main));
        holder.tv_time_price.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.white : R.color.theme_organ1));
    }

    public class TimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_time_chip;
        TextView tv_time_name;
        TextView tv_time_price;

        public TimeHolder(View itemView) {
            super(itemView);
            ll_time_chip = itemView.findViewById(R.id.ll_time_chip);
            tv_time_name = itemView.findViewById(R.id.tv_time_name);
            tv_time_price = itemView.findViewById(R.id.tv_time_price);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
