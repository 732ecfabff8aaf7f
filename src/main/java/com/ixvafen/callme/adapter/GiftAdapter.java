/*
 * Lists gift products, one row per GiftBean, showing each gift's name, price and image. A tap on
 * the row body opens the gift detail screen with the product id. A tap on the claim button opens
 * the confirm-order screen, passing the image, name and price as extras.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.ConfirmOrderActivity;
import com.ixvafen.callme.activity.GiftxiangqingActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GiftBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 赠品
 */
public class GiftAdapter extends BaseAdapter<GiftAdapter.GiftHolder, GiftBean> {
    public int type;

    public GiftAdapter(Context context) {
        super(context);
    }


    @Override
    public GiftHolder createVH(View itemView) {
        return new GiftHolder(itemView);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_xuanzezengpin;
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        switch (holder.getItemViewType()) {
            // Only view type 1 rows are filled. The bean is used without a null check, so every
            // bound position needs a non-null entry.
            case 1:
                GiftBean nb = mData.get(position);
                TextUtil.setText(holder.zp_name, nb.product_name);
                TextUtil.setText(holder.zp_jine, nb.sell_price);
                TextUtil.getImagePath(context, nb.list_img, holder.zp_tupian, 6);
                // Both listeners are reset on each bind, so a reused holder opens the gift for its
                // current position and not for an earlier one.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, GiftxiangqingActivity.class).putExtra("ZpId", nb.productId);
                        context.startActivity(intent);
                    }
                });
                // 领取 opens the confirm-order tabs (courier / service-point pickup) for this gift.
                holder.zp_lingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the gift's display fields as extras, not its productId.
                        context.startActivity(new Intent(context, ConfirmOrderActivity.class)
                                .putExtra("listImg", nb.list_img)
                                .putExtra("productName", nb.product_name)
                                .putExtra("sellPrice", nb.sell_price));
                    }
                });
                break;
        }
    }




    public class GiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.zp_tupian)
        @Nullable
        ImageView zp_tupian;
        @BindView(R.id.zp_name)
        @Nullable
        TextView zp_name;
        @BindView(R.id.zp_jine)
        @Nullable
        TextView zp_jine;
        @BindView(R.id.zp_lingqu)
        @Nullable
        TextView zp_lingqu;
        @BindView(R.id.ll_item)
        @Nullable
        LinearLayout ll_item;

        public GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and the listener receives that value as is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
