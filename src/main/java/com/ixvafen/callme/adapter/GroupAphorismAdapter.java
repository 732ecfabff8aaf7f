/*
 * Shows a list of group members with a name, an avatar and one of two toggle labels, and calls the
 * presenter's Jiejin when a label is tapped. onBindViewHolder picks the visible label from the
 * bean's is_jin value and attaches listeners that pass the row's ids, its group id and a flag
 * string. The two click handlers write userId and groupId, so those fields hold the ids of the
 * most recently clicked row. The footer is turned off in the constructor.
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
import com.ixvafen.callme.beans.GroupAphorismBean;
import com.ixvafen.callme.presenter.GroupAphorismPresenter;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class GroupAphorismAdapter extends BaseAdapter<GroupAphorismAdapter.GroupAphorismHolder, GroupAphorismBean> {

    /**
     * Written by the click handlers in onBindViewHolder just before Jiejin is called.
     */
    public String userId;

    public String groupId;

    public int type;

    public GroupAphorismPresenter groupAphorismPresenter;

    public GroupAphorismAdapter(Context context, GroupAphorismPresenter groupAphorismPresenter) {
        super(context);
        this.groupAphorismPresenter = groupAphorismPresenter;
        setShowFooter(false);
    }

    @Override
    public GroupAphorismHolder createVH(View view) {
        return new GroupAphorismHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupAphorismHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final GroupAphorismBean bean = mData.get(position);
            TextUtil.setText(holder.tv_name, bean.username);
            TextUtil.getImagePath(context, bean.avatar, holder.iv_head, 6);
            // An is_jin of "0" shows tv_jinyan and hides tv_jiejin; any other value, such as "1",
            // does the reverse, so one label is visible at a time. equals is called on is_jin, so
            // it must not be null.
            if (bean.is_jin.equals("0")) {
                holder.tv_jiejin.setVisibility(View.GONE);
                holder.tv_jinyan.setVisibility(View.VISIBLE);
            } else {
                holder.tv_jiejin.setVisibility(View.VISIBLE);
                holder.tv_jinyan.setVisibility(View.GONE);
            }
            // Each bind installs fresh listeners that capture this row's bean, so a recycled
            // holder acts on the row it currently shows. tv_jiejin sends flag "0" and tv_jinyan
            // sends "1".
            holder.tv_jiejin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userId = bean.ids;
                    groupId = bean.group_id;
                    groupAphorismPresenter.Jiejin(userId, groupId, "0");
                }
            });
            holder.tv_jinyan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userId = bean.ids;
                    groupId = bean.group_id;
                    groupAphorismPresenter.Jiejin(userId, groupId, "1");
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_groupaphorism;
    }

    public class GroupAphorismHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;

        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;

        @Nullable
        @BindView(R.id.tv_jiejin)
        TextView tv_jiejin;

        @Nullable
        @BindView(R.id.tv_jinyan)
        TextView tv_jinyan;


        public GroupAphorismHolder(View itemView) {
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
