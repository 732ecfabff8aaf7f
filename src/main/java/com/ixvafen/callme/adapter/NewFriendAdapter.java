/*
 * Lists friend applications with a name, an avatar and agree/refuse controls that follow each
 * bean's status. A pending application (status 0) shows both buttons. Tapping one calls
 * NewFriendPresenter.YesNo with the bean's id, 1 for agree or 2 for refuse, and its userid. Once
 * the status is no longer 0, the refuse button is hidden, and a tap on the agree button only shows
 * a toast.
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
import com.ixvafen.callme.beans.NewFriendBean;
import com.ixvafen.callme.presenter.NewFriendPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class NewFriendAdapter extends BaseAdapter<NewFriendAdapter.NewFriendHolder, NewFriendBean> {
    /**
     * Holds the same Context passed to super; it is used only for the toasts.
     */
    private Context mContext;
    public NewFriendPresenter newFriendPresenter;
    public int type;

    public NewFriendAdapter(Context context, NewFriendPresenter newFriendPresenter) {
        super(context);
        this.mContext = context;
        this.newFriendPresenter = newFriendPresenter;
        setShowFooter(false);
    }

    @Override
    public NewFriendHolder createVH(View v) {
        return new NewFriendHolder(v);
    }

    @Override
    public void onBindViewHolder(NewFriendHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Position maps straight to mData with no offset.
            NewFriendBean nb = mData.get(position);
            TextUtil.setText(holder.tv_name, nb.username);
            TextUtil.getImagePath(context, nb.avatar, holder.iv_head, 6);
            //state 0等待审核 1同意 2拒绝
            if (nb.status == 0) {
                TextUtil.setText(holder.tv_agree, "同意");
                holder.tv_no.setVisibility(View.VISIBLE);
            } else if (nb.status == 1) {
                TextUtil.setText(holder.tv_agree, "已同意");
                holder.tv_no.setVisibility(View.GONE);
            } else {
                TextUtil.setText(holder.tv_agree, "已拒绝");
                holder.tv_no.setVisibility(View.GONE);
            }
            holder.tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status check runs at tap time on the captured bean. A non-pending bean
                    // only gets the "already handled" toast and causes no presenter call.
                    if (nb.status == 0) {
                        newFriendPresenter.YesNo(nb.id,2,nb.userid);
                    } else {
                        ToolsUtils.toast(mContext, "该信息已经操作！");
                    }

                }
            });
            holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nb.status == 0) {
                        newFriendPresenter.YesNo(nb.id,1,nb.userid);
                    } else {
                        ToolsUtils.toast(mContext, "该信息已经操作！");
                    }
                }
            });
        }

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_newfriend;
    }

    public class NewFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_no)
        TextView tv_no;
        @Nullable
        @BindView(R.id.tv_agree)
        TextView tv_agree;

        /**
         * Binding through ButterKnife fills the fields before the adapter binds data, and the
         * whole row is made clickable.
         */
        public NewFriendHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped unless an item-click listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
