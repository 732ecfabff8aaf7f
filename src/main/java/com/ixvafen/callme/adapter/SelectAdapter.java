/*
 * Lists FriendBean entries with an icon that can mark one friend as selected, using BaseAdapter's
 * data list, context and item click listener. Selection lives only in each bean's isSelected flag.
 * The icon's click handler rewrites those flags across the whole list and asks for a full redraw.
 * onBindViewHolder then draws each row's icon from its flag, along with the display name and head
 * image.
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
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

public class SelectAdapter extends BaseAdapter<SelectAdapter.SelectHolder, FriendBean> {
    public SelectAdapter(Context context) {
        super(context);
        this.setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        // Rows of any view type other than 1, and null friends, are left untouched.
        if (holder.getItemViewType() != 1)
            return;
        FriendBean friend = mData.get(position);
        if (friend == null)
            return;
        // The icon is set in both branches. A recycled row always shows its current friend's flag
        // instead of keeping the previous row's image.
        if(friend.isSelected){
            holder.iv_select.setImageResource(R.mipmap.xuanze_1);
        }else{
            holder.iv_select.setImageResource(R.mipmap.xuanze_0);
        }
        // single selection: clear all others, then mark this one
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly one selected friend after a tap. For
                // example, with three friends where item 0 is selected, tapping item 2's icon
                // leaves only item 2 true.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).isSelected=false;
                }
               friend.isSelected=true;
                // A full refresh rebinds every visible row, so the previously selected row's icon
                // switches back as well. Updating only the flags would leave the old icon on
                // screen.
                notifyDataSetChanged();

            }
        });

        // remark_name wins when it is not empty. Otherwise the username of other_xiang is shown.
        // The head image below reads other_xiang too, so it must be non-null on every friend.
        if(!StringUtil.isEmpty(friend.remark_name)){
            TextUtil.setText(holder.tv_name,friend.remark_name);
        }else {
            TextUtil.setText(holder.tv_name,friend.other_xiang.username);
        }
        TextUtil.getImagePath(context,friend.other_xiang.avatar, holder.iv_head, 6);
    }

    @Override
    public SelectHolder createVH(View itemView) {
        return new SelectHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }

    public class SelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_select)
        @Nullable
        ImageView iv_select;
        @BindView(R.id.iv_head)
        @Nullable
        ImageView iv_head;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;

        public SelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the row itself go through onClick to the shared item click listener. Taps on
            // iv_select are handled separately by the listener set in onBindViewHolder.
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
