/*
 * Lists FriendBean entries as selectable rows with a name, an avatar and a selection icon. The
 * icon can be tapped to toggle the bean's isSelected flag. The selection state is kept on the
 * beans themselves, so whoever holds the same list can read which friends are picked. Row taps
 * outside the icon go to the base adapter's item click listener along with the position.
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
import com.ixvafen.callme.utils.TextUtil;

public class YaoQingAdapter extends BaseAdapter<YaoQingAdapter.YaoQingHolder , FriendBean> {
    /**
     * Set from the constructor argument and kept as public state on the adapter.
     */
    public int type=0;

    public YaoQingAdapter(Context context, int type) {
        super(context);
        this.type=type;
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(YaoQingHolder holder, int position) {
        // Only view type 1 rows get data. Other types are left as inflated.
        if (holder.getItemViewType() == 1) {
            FriendBean path = mData.get(position);
            if (path==null)return;
            // The icon is first drawn from the bean's stored flag, so a recycled row shows the
            // selection of its new item, not of its old one.
            if (path.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
            }else {
                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
            }
            // The listener captures this bind's bean and holder, and it is replaced each time the
            // row is rebound.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the shared bean and then redraws the icon right away. For
                    // example, a bean with isSelected false becomes true and shows xuanze_1.
                    path.isSelected=!path.isSelected;
                    if (path.isSelected) {
                        holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                    }else {
                        holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                    }
                }
            });

            TextUtil.setText(holder.tv_name,path.username);
            // Loads the avatar into the head image through TextUtil, passing the value 6 as given.
            TextUtil.getImagePath(context,path.avatar,holder.iv_head,6);
        }
    }

    @Override
    public YaoQingHolder createVH(View view) {
        return new YaoQingHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }


    public class YaoQingHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv_select)
        @Nullable
        ImageView iv_select;
        @BindView(R.id.iv_head)
        @Nullable
        ImageView iv_head;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;

        public YaoQingHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
