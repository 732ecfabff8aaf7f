/*
 * Lists IncomeDetailsBean entries in ui_item_yuemingxi rows, each showing a remark, a time and an
 * amount. The constructor calls setShowFooter(false). Each IncomeDetailsHolder binds its views
 * with ButterKnife, and onBindViewHolder copies the matching mData entry into them. Row taps go to
 * mOnItemClickListener together with the current adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.IncomeDetailsBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

//收益明细adapter
public class IncomeDetailsAdapter extends BaseAdapter<IncomeDetailsAdapter.IncomeDetailsHolder, IncomeDetailsBean> {

    public int type;

    public IncomeDetailsAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public IncomeDetailsHolder createVH(View itemView) {
        return new IncomeDetailsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(IncomeDetailsHolder holder, int position) {
        // Only view type 1 rows are filled. Any other type is left as its layout draws it.
        int type = holder.getItemViewType();
        if (type == 1) {
            // Entries must be non-null, because their fields are read here without a check.
            IncomeDetailsBean incomeDetailsBean = mData.get(position);
            TextUtil.setText(holder.tv_type,incomeDetailsBean.remark);
            TextUtil.setText(holder.tv_time,incomeDetailsBean.add_time);
            // No colour is set, so the amount keeps the colour from the layout.
            TextUtil.setText(holder.tv_money,incomeDetailsBean.type_p+incomeDetailsBean.price);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_yuemingxi;
    }

    public class IncomeDetailsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.tv_money)
        TextView tv_money;

        public IncomeDetailsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tap is ignored when no listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
