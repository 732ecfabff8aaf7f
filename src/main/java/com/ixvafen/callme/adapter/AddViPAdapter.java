/*
 * A RecyclerView adapter that lists GroupMemberBean rows with a selection icon, the member's name
 * and the avatar. Tapping the icon flips isSelected on the bean in mData itself, so code reading
 * that list sees the current choices. A tap on the rest of the row goes to mOnItemClickListener
 * with the row's adapter position.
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
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.utils.TextUtil;

public class AddViPAdapter extends BaseAdapter<AddViPAdapter.AddViPHolder, GroupMemberBean> {

    public AddViPAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(AddViPHolder holder, int position) {
        // Only holders of view type 1 get data; holders of any other type are left as they are.
        if (holder.getItemViewType() == 1) {
            final GroupMemberBean member = mData.get(position);
            if (member == null) return;
            // The icon is set from the bean on every bind, so a reused holder shows this member's
            // state and not the previous row's.
            holder.iv_select.setImageResource(member.isSelected ? R.mipmap.xuanze_1 : R.mipmap.xuanze_0);
            // A new listener is set on each bind and captures this row's bean, so a reused holder
            // never flips an older member.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    member.isSelected = !member.isSelected;
                    if(member.isSelected){
                        holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                    }else{
                        holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                    }
                }
            });

            TextUtil.setText(holder.tv_name, member.username);
            TextUtil.getImagePath(context, member.avatar, holder.iv_head, 6);
        }

    }

    @Override
    public AddViPHolder createVH(View view) {
        return new AddViPHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }


    public class AddViPHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        public AddViPHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item listener is optional; getAdapterPosition gives the row's current place even
            // after rows above it have moved.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }
}
