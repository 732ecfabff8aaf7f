/*
 * Shows pending items as rows with a name and an amount, and each row has a details area that
 * opens the details screen. Each bind takes the PendingBean at its position from mData and writes
 * its getName and getJine values into the row. Taps on the whole row go to the base adapter's item
 * click listener with the row's position.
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
import com.ixvafen.callme.beans.PendingBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class PendingAdapter extends BaseAdapter<PendingAdapter.PendingHolder, PendingBean> {
    public int type;
    public PendingAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public PendingHolder createVH(View itemView) {
        return new PendingHolder(itemView);
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yuyueguanlidaichuli;
    }

    @Override
    public void onBindViewHolder(PendingHolder holder, int position) {
        // Only rows of view type 1 are filled, and rows of other types are left as they are.
        if (holder.getItemViewType() == 1) {
            final PendingBean nb = mData.get(position);
            // Of the ten bound views, only the name and the amount are written here. The rest show
            // whatever the layout itself provides.
            TextUtil.setText(holder.sp_name, nb.getName());
            TextUtil.setText(holder.sp_jine, nb.getJine());
            holder.gg_xiangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Intent carries no extras, so every row opens the same
                    // GuanggaoxiangqingActivity with no record of which item was tapped.
                    Intent intent=new Intent(context, GuanggaoxiangqingActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    public class PendingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The io.reactivex Nullable works here because the binder matches any annotation named
         * Nullable, which makes each lookup optional.
         */
        @BindView(R.id.sp_touxiang)
        @Nullable
        ImageView sp_touxiang;
        @BindView(R.id.sp_name)
        @Nullable
        TextView sp_name;
        @BindView(R.id.sp_jine)
        @Nullable
        TextView sp_jine;
        @BindView(R.id.sp_xingming)
        @Nullable
        TextView sp_xingming;
        @BindView(R.id.sp_tel)
        @Nullable
        TextView sp_tel;
        @BindView(R.id.sp_dadianhua)
        @Nullable
        ImageView sp_dadianhua;
        @BindView(R.id.sp_dizhi)
        @Nullable
        TextView sp_dizhi;
        @BindView(R.id.sp_liuyan)
        @Nullable
        TextView sp_liuyan;
        @BindView(R.id.sp_chuli)
        @Nullable
        TextView sp_chuli;
        @BindView(R.id.gg_xiangqing)
        @Nullable
        LinearLayout gg_xiangqing;


        public PendingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives -1 (NO_POSITION) while the row is not laid out, and that
            // value is passed on unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
