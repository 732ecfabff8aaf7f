/*
 * Lists ToBeReviewedBean entries. Each row shows the bean's name and its getJine value, and the
 * other five bound views keep what the layout gives them. Tapping the gg_xiangqing area starts
 * GuanggaoxiangqingActivity. A tap elsewhere on the row goes to mOnItemClickListener with the
 * adapter position.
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
import com.ixvafen.callme.beans.ToBeReviewedBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class ToBeReviewedAdapter extends BaseAdapter<ToBeReviewedAdapter.ToBeReviewedHolder, ToBeReviewedBean> {
    public int type;

    public ToBeReviewedAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public ToBeReviewedHolder createVH(View itemView) {
        return new ToBeReviewedHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ToBeReviewedHolder holder, int position) {
        // Only view type 1 rows are filled, and their entries must be non-null.
        if (holder.getItemViewType() == 1) {
            //处理内容部分...
            ToBeReviewedBean bean = mData.get(position);
                TextUtil.setText(holder.gg_name, bean.getName());
                TextUtil.setText(holder.gg_jine, bean.getJine());
               // The layout must contain gg_xiangqing, since the field is dereferenced here
               // without a null check.
               holder.gg_xiangqing.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       // The Intent carries no extras, so the started screen is the same whichever
                       // row is tapped.
                       Intent intent = new Intent(context, GuanggaoxiangqingActivity.class);
                       context.startActivity(intent);
                   }
               });

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myguanggaodaishenhe;
    }

    /**
     * The gg_xiangqing child has its own listener, so taps on it do not reach this holder's row
     * listener.
     */
    public class ToBeReviewedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
    @BindView(R.id.gg_bianji)
    @Nullable
    TextView gg_bianji;
    @BindView(R.id.gg_xiangqing)
    @Nullable
    LinearLayout gg_xiangqing;

    public ToBeReviewedHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the seven fields through the generated ToBeReviewedHolder
        // binding.
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Row taps are forwarded only when an item listener has been set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
}
