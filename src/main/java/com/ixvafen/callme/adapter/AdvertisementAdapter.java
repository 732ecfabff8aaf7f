/*
 * Shows advertisement rows from the base adapter's mData list, using the
 * ui_item_yuyueguanlidaichuli layout. The holder's constructor finds each row's views through
 * ButterKnife. For view type 1 rows, onBindViewHolder fills the name and jine texts and wires the
 * gg_xiangqing area to open GuanggaoxiangqingActivity. A tap anywhere else on the row goes to the
 * base adapter's mOnItemClickListener with the row's adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.GuanggaoxiangqingActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.AdvertisementBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class AdvertisementAdapter extends BaseAdapter<AdvertisementAdapter.AdvertisementHolder, AdvertisementBean> {
    public int type;

    public AdvertisementAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public AdvertisementHolder createVH(View view) {
        return new AdvertisementHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdvertisementHolder holder, int position) {
        // Only holders of view type 1 read mData at this position. Holders of any other type are
        // left exactly as their layout made them.
        if (holder.getItemViewType() == 1) {
            AdvertisementBean nb = mData.get(position);
            // Only the name and jine views get data from the bean; the other bound views keep
            // their layout content.
            TextUtil.setText(holder.sp_name, nb.getName());
            TextUtil.setText(holder.sp_jine, nb.getJine());
            // Each bind sets a new listener that replaces the earlier one. The Intent carries no
            // extras, so the opened screen gets nothing about which row was tapped.
            holder.gg_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, GuanggaoxiangqingActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yuyueguanlidaichuli;
    }

    public class AdvertisementHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.sp_touxiang)
        ImageView sp_touxiang;
        @Nullable
        @BindView(R.id.sp_name)
        TextView sp_name;
        @Nullable
        @BindView(R.id.sp_jine)
        TextView sp_jine;
        @Nullable
        @BindView(R.id.sp_xingming)
        TextView sp_xingming;
        @Nullable
        @BindView(R.id.sp_tel)
        TextView sp_tel;
        @Nullable
        @BindView(R.id.sp_dadianhua)
        ImageView sp_dadianhua;
        @Nullable
        @BindView(R.id.sp_dizhi)
        TextView sp_dizhi;
        @Nullable
        @BindView(R.id.sp_liuyan)
        TextView sp_liuyan;
        @Nullable
        @BindView(R.id.sp_chuli)
        TextView sp_chuli;
        @Nullable
        @BindView(R.id.gg_xiangqing)
        LinearLayout gg_xiangqing;

        public AdvertisementHolder(View itemView) {
            super(itemView);
            // The @BindView fields are filled through the matching _ViewBinding class before the
            // row click listener is set.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row already removed
            // from the adapter, and that value is forwarded as is. Taps inside gg_xiangqing are
            // handled by its own listener and do not reach this method.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }
}
