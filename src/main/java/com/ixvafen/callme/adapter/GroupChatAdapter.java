/*
 * Renders each GroupChatBean as an avatar row with group_name as the text, group_head as the
 * picture and a member-count line. Unlike GroupAdapter there is no fallback between field sets, so
 * an empty group_name shows as it is. onBindViewHolder skips any row that is not an item, and
 * GroupChatHolder reports item taps by adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GroupChatBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 我的群聊列表（GroupChat）：群头像、群名和人数。GroupChatActivity opens the tapped group's chat.
 * The list pages, so the base adapter's "load more" footer stays on until a short page.
 */
public class GroupChatAdapter extends BaseAdapter<GroupChatAdapter.GroupChatHolder, GroupChatBean> {

    public GroupChatAdapter(Context context) {
        // There is no setShowFooter call, so the base adapter's footer default is kept; that is
        // why binding and tapping both check for TYPE_ITEM here.
        super(context);
    }

    @Override
    public GroupChatHolder createVH(View view) {
        return new GroupChatHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_avatar_row;
    }

    @Override
    public void onBindViewHolder(GroupChatHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        GroupChatBean bean = mData.get(position);
        TextUtil.setText(holder.tv_row_name, bean.group_name);
        TextUtil.getImagePath(context, bean.group_head, holder.iv_row_avatar, 1);
        // The line is shown or hidden on every bind so a recycled row never keeps the last group's
        // count. For example, num "5" gives "5人", and an empty num hides the line.
        if (StringUtil.isEmpty(bean.num)) {
            holder.tv_row_sub.setVisibility(View.GONE);
        } else {
            holder.tv_row_sub.setVisibility(View.VISIBLE);
            TextUtil.setText(holder.tv_row_sub, bean.num + "人");
        }
    }

    public class GroupChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_row_avatar;
        TextView tv_row_name;
        TextView tv_row_sub;

        public GroupChatHolder(View itemView) {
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
