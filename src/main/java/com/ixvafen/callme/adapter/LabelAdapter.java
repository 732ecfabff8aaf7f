/*
 * Shows LabelBean titles in ui_item_label rows, one label per row. The constructor calls
 * setShowFooter(false). Each LabelHolder binds its single text view with ButterKnife. Taps on a
 * row go to mOnItemClickListener together with the row's current position. onBindViewHolder copies
 * the title of the matching mData entry into bq_name.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.LabelBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 标签
 *
 */
public class LabelAdapter extends BaseAdapter<LabelAdapter.LabelHolder, LabelBean> {
    public int type;

    public LabelAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public LabelHolder createVH(View itemView) {
        return new LabelHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        // Only view type 1 rows get a title. Other types keep their layout content.
        int type = holder.getItemViewType();
        if (type == 1) {
            // Entries must be non-null, because title is read without a check.
            LabelBean labelBean = mData.get(position);
            TextUtil.setText(holder.bq_name,labelBean.title);

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_label;
    }

    public class LabelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.bq_name)
        TextView bq_name;

        public LabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing happens when no listener is registered.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
