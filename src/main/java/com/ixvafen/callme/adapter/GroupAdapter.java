/*
 * Renders each GroupBean as an avatar row: a name, an avatar image and an optional member-count
 * line. The name and the picture each fall back field by field, so a bean that has only the older
 * group_name and group_head filled still shows. The count line is hidden rather than left blank
 * when num is empty. Taps go through GroupHolder to the base adapter's item listener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 通讯录里“我的群组”（GGroupList）：群头像、群名和人数。GroupFragment opens the group chat of a
 * tapped row by its Id and Name; the older group_name / group_head fields are shown when Name or
 * ImagePath is empty.
 */
public class GroupAdapter extends BaseAdapter<GroupAdapter.GroupHolder, GroupBean> {

    public GroupAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public GroupHolder createVH(View view) {
        return new GroupHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_avatar_row;
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        GroupBean bean = mData.get(position);
        // The fallback is decided separately for each field. For example, if Name is empty and
        // ImagePath is set, the row shows group_name beside the ImagePath picture.
        TextUtil.setText(holder.tv_row_name, StringUtil.isEmpty(bean.Name) ? bean.group_name : bean.Name);
        TextUtil.getImagePath(context, StringUtil.isEmpty(bean.ImagePath) ? bean.group_head : bean.ImagePath, holder.iv_row_avatar, 1);
        // A recycled row may arrive with the sub line visible or gone, so both branches set
        // visibility explicitly. For example, num "12" shows "12人", and an empty num hides the
        // line.
        if (StringUtil.isEmpty(bean.num)) {
            holder.tv_row_sub.setVisibility(View.GONE);
        } else {
            holder.tv_row_sub.setVisibility(View.VISIBLE);
            TextUtil.setText(holder.tv_row_sub, bean.num + "人");
        }
    }

    public class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_row_avatar;
        TextView tv_row_name;
        TextView tv_row_sub;

        public GroupHolder(View itemView) {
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
