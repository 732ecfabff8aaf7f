/*
 * Shows a list of UpframeggBean items, filling each row's name and amount, and opens
 * GuanggaoxiangqingActivity when a row's detail area is tapped. The base adapter supplies the data
 * list, the context and the item click listener. This class supplies the row layout id, creates
 * the holder and binds each position. A tap anywhere else on the row goes through the holder to
 * the base adapter's listener, along with the holder's current adapter position.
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
import com.ixvafen.callme.beans.UpframeggBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class UpframeggAdapter extends BaseAdapter<UpframeggAdapter.UpframeggHolder, UpframeggBean>{

    public UpframeggAdapter(Context context) {
        super(context);
        // Called right after the base constructor, so the footer setting is in place before any
        // data is shown.
        setShowFooter(false);
    }

    @Override
    public UpframeggHolder createVH(View view) {
        return new UpframeggHolder(view);
    }

    public int type;

    @Override
    public void onBindViewHolder(UpframeggHolder holder, int position) {
        // Only holders whose view type is 1 are filled with data. Holders of any other type are
        // left as inflated.
        if (holder.getItemViewType() == 1) {
            // Reads the bean at the same position index that RecyclerView passes in, so the data
            // list and the adapter positions must line up for type-1 rows.
            final UpframeggBean upframeggBean = mData.get(position);
            TextUtil.setText(holder.gg_name,upframeggBean.getName());
            TextUtil.setText(holder.gg_jine,upframeggBean.getJine());
            // A new listener is attached on every bind and replaces the one left from the row's
            // previous item. The intent carries no extras, so the opened screen receives no item
            // data.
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
        return R.layout.ui_item_myguanggaoshangjiaguanggao;
    }


    /**
     * Holds the row's views and forwards whole-row taps. It is an inner class, so it reads the
     * adapter's listener field directly.
     */
    public class UpframeggHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.gg_touxiang)
        @Nullable
        ImageView gg_touxiang;
        @BindView(R.id.gg_name)
        @Nullable
        TextView gg_name;
        @BindView(R.id.gg_jine)
        @Nullable
        TextView gg_jine;
        @BindView(R.id.gg_dizhi)
        @Nullable
        TextView gg_dizhi;
        @BindView(R.id.gg_time)
        @Nullable
        TextView gg_time;
        @BindView(R.id.gg_xiajia)
        @Nullable
        TextView gg_xiajia;
        @BindView(R.id.gg_xiangqing)
        @Nullable
        LinearLayout gg_xiangqing;

        public UpframeggHolder(View view){
            super(view);
            // Fills the annotated fields before onBindViewHolder reads them. Views missing from
            // the layout stay null.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getAdapterPosition is passed on as read. While a row is being removed it can be
            // RecyclerView.NO_POSITION, which is -1.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
