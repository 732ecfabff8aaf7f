/*
 * Lists users with a name and an avatar, and calls the presenter's RemoveManager when a row's
 * tv_yichu is tapped. The team id is set at construction and sent with each call, together with
 * the tapped row's ids and the holder's iv_yichu view. A tap on the rest of the row goes to
 * mOnItemClickListener with the adapter position.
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
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.GroupVipPresenter;
import com.ixvafen.callme.utils.TextUtil;

public class GroupVipAdapter extends BaseAdapter<GroupVipAdapter.GroupVipHolder, UserBean> {

    public GroupVipPresenter groupVipPresenter;

    /**
     * Read at click time rather than at bind time, so a later assignment affects rows that are
     * already bound.
     */
    public String teamid;

    public GroupVipAdapter(Context context, GroupVipPresenter groupVipPresenter, String team_id) {
        super(context);
        this.groupVipPresenter = groupVipPresenter;
        this.teamid = team_id;
        setShowFooter(false);
    }

    @Override
    public GroupVipHolder createVH(View view) {
        return new GroupVipHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupVipHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final UserBean bean = mData.get(position);
            // A null entry returns early. The holder then keeps the views from its previous bind,
            // but its tv_yichu listener is cleared.
            if (bean == null) {
                holder.tv_yichu.setOnClickListener(null);
                return;
            }
            TextUtil.setText(holder.tv_name, bean.username);
            TextUtil.getImagePath(context, bean.avatar, holder.iv_head, 6);
            // The listener captures this bind's bean and holder, so a recycled holder sends the
            // ids of the row it currently displays.
            holder.tv_yichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // iv_yichu is passed along with the ids, so the presenter receives a view
                    // belonging to the tapped row.
                    groupVipPresenter.RemoveManager(holder.iv_yichu, teamid, bean.ids);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_blacker;
    }

    public class GroupVipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_yichu)
        ImageView iv_yichu;
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_yichu)
        TextView tv_yichu;

        public GroupVipHolder(View itemView) {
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
