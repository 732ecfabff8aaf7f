/*
 * Binds NewBuildbiaoqianBean rows to the shared avatar row the same way as the tag-member list.
 * The avatar comes from avatar, the text from remark_name or, when that is empty, from username,
 * and the sub line is hidden. Binding is skipped for non-item rows and item taps are passed on by
 * adapter position, so whatever fills mData controls both what is shown and what a tap refers to.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.NewBuildbiaoqianBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 新建标签页的好友列表：头像和名字，有备注时显示备注。NewBuildbiaoqianPresenter loads nothing
 * yet, so the list stays empty until something adds rows.
 */
public class NewBuildbiaoqianAdapter extends BaseAdapter<NewBuildbiaoqianAdapter.NewBuildbiaoqianHolder, NewBuildbiaoqianBean> {

    public NewBuildbiaoqianAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public NewBuildbiaoqianHolder createVH(View view) {
        return new NewBuildbiaoqianHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_avatar_row;
    }

    @Override
    public void onBindViewHolder(NewBuildbiaoqianHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        NewBuildbiaoqianBean bean = mData.get(position);
        // The choice is made per bean on each bind. For example, remark_name "Boss" wins over any
        // username, and an empty remark_name falls back to username.
        TextUtil.setText(holder.tv_row_name, StringUtil.isEmpty(bean.remark_name) ? bean.username : bean.remark_name);
        TextUtil.getImagePath(context, bean.avatar, holder.iv_row_avatar, 1);
        // The second text line of the shared row layout is not used here, so it is hidden on every
        // bind.
        holder.tv_row_sub.setVisibility(View.GONE);
    }

    public class NewBuildbiaoqianHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_row_avatar;
        TextView tv_row_name;
        TextView tv_row_sub;

        public NewBuildbiaoqianHolder(View itemView) {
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
