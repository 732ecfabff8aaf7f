/*
 * Shows each Place as a two-line row, with aname above address and no image. Rows are bound only
 * for the item view type, and taps are reported by adapter position, which the caller uses as an
 * index into its own list order in mData.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.Place;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 附近地点（SelectAddressActivity 的 POI 搜索结果）：地点名和地址。SelectAddressActivity fills
 * mData directly before setting the adapter and returns the tapped place's name.
 */
public class PlaceAdapter extends BaseAdapter<PlaceAdapter.PlaceHolder, Place> {

    public PlaceAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public PlaceHolder createVH(View view) {
        return new PlaceHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_place_row;
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        Place place = mData.get(position);
        TextUtil.setText(holder.tv_place_name, place.aname);
        // Both texts are set on every bind so a recycled row never keeps the previous place's
        // address.
        TextUtil.setText(holder.tv_place_address, place.address);
    }

    public class PlaceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_place_name;
        TextView tv_place_address;

        public PlaceHolder(View itemView) {
            super(itemView);
            tv_place_name = itemView.findViewById(R.id.tv_place_name);
            tv_place_address = itemView.findViewById(R.id.tv_place_address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only item rows are reported, with the position the row has at the moment of the tap.
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
