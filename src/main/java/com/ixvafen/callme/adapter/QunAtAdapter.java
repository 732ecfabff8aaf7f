/*
 * Shows each GroupMemberBean as an avatar row with its username and avatar and no sub line. The
 * adapter binds the beans in mData order and treats no entry specially, including the first. Only
 * item rows are bound, and QunAtHolder reports item taps by adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * @ 选人：群成员列表（QunAtPresenter puts "全体成员" first, with no avatar, then the members but
 * me). QunAtActivity turns the tapped row into the mention.
 */
public class QunAtAdapter extends BaseAdapter<QunAtAdapter.QunAtHolder, GroupMemberBean> {

    public QunAtAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public QunAtHolder createVH(View view) {
        return new QunAtHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_avatar_row;
    }

    @Override
    public void onBindViewHolder(QunAtHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        GroupMemberBean bean = mData.get(position);
        TextUtil.setText(holder.tv_row_name, bean.username);
        // An entry with no avatar, such as a leading "全体成员" row, still goes through the same image
        // call; what the view then shows depends on TextUtil.getImagePath.
        TextUtil.getImagePath(context, bean.avatar, holder.iv_row_avatar, 1);
        holder.tv_row_sub.setVisibility(View.GONE);
    }

    public class QunAtHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_row_avatar;
        TextView tv_row_name;
        TextView tv_row_sub;

        public QunAtHolder(View itemView) {
            super(itemView);
            iv_row_avatar = itemView.findViewById(R.id.iv_row_avatar);
            tv_row_name = itemView.findViewById(R.id.tv_row_name);
            tv_row_sub = itemView.findViewById(R.id.tv_row_sub);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The footer row is not an item and is not reported.
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
