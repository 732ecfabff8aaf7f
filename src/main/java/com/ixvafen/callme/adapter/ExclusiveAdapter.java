/*
 * Shows a list of users with avatar, name and birthday. Bind fills each item row from an
 * ExclusiveBean. Taps on a row go to the base adapter's mOnItemClickListener with the adapter
 * position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ExclusiveBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class ExclusiveAdapter extends BaseAdapter<ExclusiveAdapter.ExclusiveHolder, ExclusiveBean> {
    public int type;

    public ExclusiveAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public ExclusiveHolder createVH(View view) {
        return new ExclusiveHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_wodehaoyou;
    }

    @Override
    public void onBindViewHolder(ExclusiveHolder holder, int position) {
        // Only view type 1 is filled; the three views are rewritten on every bind, so recycled
        // rows do not keep old data.
        if (holder.getItemViewType() == 1) {
            final ExclusiveBean dividendBean = mData.get(position);
            TextUtil.setText(holder.tv_name, dividendBean.username);
            // tv_time shows the bean's birthday field.
            TextUtil.setText(holder.tv_time, dividendBean.birthday);
            // The last argument, 1, is passed through to TextUtil.getImagePath; CreateGroupAdapter
            // passes 6 for its avatars.
            TextUtil.getImagePath(context, dividendBean.avatar, holder.iv_head, 1);
        }
    }

    public class ExclusiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ExclusiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole item view forwards taps to onClick below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition() can be NO_POSITION (-1) during removal, and it is passed on
                // unchanged.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
