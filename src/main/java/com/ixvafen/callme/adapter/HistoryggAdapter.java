/*
 * Lists HistoryggBean entries in the ui_item_mygglishiguanggao layout, writing each bean's getName
 * and getJine values into gg_name and gg_jine. Tapping a row's gg_xiangqing block opens
 * GuanggaoxiangqingActivity, while a tap elsewhere on the row goes to mOnItemClickListener with
 * the adapter position. The footer is turned off in the constructor.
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
import com.ixvafen.callme.beans.HistoryggBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class HistoryggAdapter extends BaseAdapter<HistoryggAdapter.HistoryggHolder, HistoryggBean> {


    public int type;

    public HistoryggAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public HistoryggHolder createVH(View view) {
        return new HistoryggHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryggHolder holder, int position) {
        // Rows of any view type other than 1 are left as inflated.
        if (holder.getItemViewType() == 1) {


            HistoryggBean bean = mData.get(position);
            // Only gg_name and gg_jine receive data. gg_touxiang, gg_dizhi, gg_time, gg_bianji and
            // gg_shangjia are not written here and keep their layout content.
            TextUtil.setText(holder.gg_name,bean.getName());
            TextUtil.setText(holder.gg_jine,bean.getJine());
            // A tap on gg_xiangqing is handled by this listener and does not also reach the row's
            // item listener. The Intent carries no extras, so the opened activity gets nothing
            // that identifies the tapped bean.
            holder.gg_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GuanggaoxiangqingActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_mygglishiguanggao;
    }

    public class HistoryggHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.gg_touxiang)
        ImageView gg_touxiang;

        @Nullable
        @BindView(R.id.gg_name)
        TextView gg_name;

        @Nullable
        @BindView(R.id.gg_jine)
        TextView gg_jine;

        @Nullable
        @BindView(R.id.gg_dizhi)
        TextView gg_dizhi;

        @Nullable
        @BindView(R.id.gg_time)
        TextView gg_time;

        @Nullable
        @BindView(R.id.gg_bianji)
        TextView gg_bianji;

        @Nullable
        @BindView(R.id.gg_shangjia)
        TextView gg_shangjia;

        @Nullable
        @BindView(R.id.gg_xiangqing)
        LinearLayout gg_xiangqing;



        public HistoryggHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
