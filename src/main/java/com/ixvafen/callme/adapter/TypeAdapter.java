/*
 * Binds each GuiGeBean to a chip that shows its title and switches background and text colour on
 * isSelect. Each tap is forwarded with its adapter position to the listener held by BaseAdapter.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GuiGeBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 发布广告时的广告分类（category_classt_list）：显示分类名 title。
 * A selected item (isSelect) is drawn filled in the theme colour; the screen decides what a tap
 * selects (one or several) through the item listener and calls notifyDataSetChanged.
 */
public class TypeAdapter extends BaseAdapter<TypeAdapter.TypeHolder, GuiGeBean> {

    public TypeAdapter(Context context) {
        super(context);
        // With the footer off and no header passed, getItemCount is just mData.size(), so every
        // position is directly an index into mData.
        setShowFooter(false);
    }

    @Override
    public TypeHolder createVH(View view) {
        return new TypeHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tag_chip;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // setShowFooter is public, so a caller could turn the footer back on; that row carries no
        // bean and must not be read from mData.
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        GuiGeBean bean = mData.get(position);
        TextUtil.setText(holder.tv_chip, bean.title);
        // Background and text colour both follow isSelect, so a tap only has to flip the flag and
        // refresh to restyle the chip.
        holder.tv_chip.setBackgroundResource(bean.isSelect ? R.drawable.radius_solid_organ5 : R.drawable.radius_no_solid_gray5);
        holder.tv_chip.setTextColor(ContextCompat.getColor(context, bean.isSelect ? R.color.white : R.color.text_main));
    }

    public class TypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_chip;

        public TypeHolder(View itemView) {
            super(itemView);
            tv_chip = itemView.findViewById(R.id.tv_chip);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The footer row is also wrapped in a TypeHolder, so this type check keeps its taps
            // away from the listener.
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
