/*
 * Lays out a group's members as grid cells. Each GroupMemberBean becomes either a member cell
 * (avatar plus username) or an action cell (a sign character plus a fixed label), depending on its
 * type string. The two kinds share one cell layout, so onBindViewHolder switches visibility
 * between the avatar view and the sign view on each bind. Item taps are reported by adapter
 * position.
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
 * 群成员宫格：成员头像和名字。GroupInfoActivity appends action tiles as members whose type is
 * "jia" (invite, drawn as "+", labelled 邀请) or "jian" (remove, drawn as "－", labelled 移除); a
 * member with an empty type is a real member. Taps go to the item listener.
 */
public class GroupUserAdapter extends BaseAdapter<GroupUserAdapter.GroupUserHolder, GroupMemberBean> {

    public GroupUserAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public GroupUserHolder createVH(View view) {
        return new GroupUserHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_group_member_cell;
    }

    @Override
    public void onBindViewHolder(GroupUserHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        GroupMemberBean bean = mData.get(position);
        // Any type other than these two exact strings, including null, takes the member branch.
        // Calling equals on the literal means a null type never throws.
        if ("jia".equals(bean.type) || "jian".equals(bean.type)) {
            boolean invite = "jia".equals(bean.type);
            // INVISIBLE rather than GONE keeps the avatar's space in the layout, so an action cell
            // keeps the size of a member cell.
            holder.iv_member_head.setVisibility(View.INVISIBLE);
            holder.tv_member_sign.setVisibility(View.VISIBLE);
            holder.tv_member_sign.setText(invite ? "+" : "－");
            TextUtil.setText(holder.tv_member_name, invite ? "邀请" : "移除");
        } else {
            // Both views are reset here because a recycled cell may have been an action cell last
            // time; without this the "+" or "－" sign would stay visible on a member's cell.
            holder.tv_member_sign.setVisibility(View.GONE);
            holder.iv_member_head.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(context, bean.avatar, holder.iv_member_head, 1);
            TextUtil.setText(holder.tv_member_name, bean.username);
        }
    }

    public class GroupUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_member_head;
        TextView tv_member_sign;
        TextView tv_member_name;

        public GroupUserHolder(View itemView) {
            super(itemView);
            iv_member_head = itemView.findViewById(R.id.iv_member_head);
            tv_member_sign = itemView.findViewById(R.id.tv_member_sign);
            tv_member_name = itemView.findViewById(R.id.tv_member_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
