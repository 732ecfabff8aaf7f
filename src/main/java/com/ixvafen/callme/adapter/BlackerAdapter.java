/*
 * Lists BlackerBean entries, showing each entry's username and avatar along with a remove action.
 * Binding fills view type 1 rows from mData. Tapping tv_yichu hands the entry's belong_id to the
 * BlackerPresenter given at construction. The adapter never removes the row from mData itself.
 * Taps on the rest of the row go to the base adapter's mOnItemClickListener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.BlackerBean;
import com.ixvafen.callme.presenter.BlackerPresenter;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 黑名单
 */

public class BlackerAdapter extends BaseAdapter<BlackerAdapter.BlackerHolder, BlackerBean> {

    /**
     * Every row's remove listener shares this presenter, so it must be non-null before any remove
     * tap.
     */
    public BlackerPresenter blackerPresenter;

    public BlackerAdapter(Context context, BlackerPresenter blackerPresenter) {
        super(context);
        this.blackerPresenter = blackerPresenter;
        setShowFooter(false);
    }

    @Override
    public BlackerAdapter.BlackerHolder createVH(View view) {
        return new BlackerAdapter.BlackerHolder(view);
    }

    @Override
    public void onBindViewHolder(final BlackerAdapter.BlackerHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final BlackerBean nb = mData.get(position);
            // A null entry returns before any view is touched or any listener is set, so the
            // holder stays as it was.
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.username);
            TextUtil.getImagePath(context, nb.avatar, holder.iv_head, 6);

            // The listener captures this bind's nb, and each bind replaces the earlier listener. A
            // tap therefore acts on the entry last bound to this holder, passing the constant 2 to
            // RemoveBlack unchanged.
            holder.tv_yichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    blackerPresenter.RemoveBlack(nb.belong_id, 2);
                }
            });

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_blacker;
    }


    public class BlackerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_add)
        ImageView tv_add;
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_yichu)
        TextView tv_yichu;

        public BlackerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION (-1) for a row already removed from the adapter,
            // and that value is forwarded unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }
}
