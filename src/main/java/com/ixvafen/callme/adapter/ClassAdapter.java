/*
 * Binds each HomeBean of the home page's top entry strip to a row that shows its Name as text and
 * its ImgPath as an icon loaded through TextUtil.getImagePath. The base adapter asks
 * provideItemLayoutId for the row layout, createVH wraps the inflated view in a ClassHolder, and
 * onBindViewHolder fills it from mData. The holder listens for clicks on its own row and passes
 * the tap on to the item listener with the adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.HomeBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 首页顶部横向的入口条（FirstPageData 的 TopList）：图标和名字。
 * A tap goes to the item listener; HomeFragment opens the entry's Url.
 */
public class ClassAdapter extends BaseAdapter<ClassAdapter.ClassHolder, HomeBean> {

    public ClassAdapter(Context context) {
        super(context);
        // The footer setting is made in the constructor, before the adapter is attached, so it
        // already holds at the first layout.
        setShowFooter(false);
    }

    @Override
    public ClassHolder createVH(View view) {
        return new ClassHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home_class;
    }

    @Override
    public void onBindViewHolder(ClassHolder holder, int position) {
        // Only item rows are filled from mData; a row of any other type keeps its inflated
        // content.
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        HomeBean bean = mData.get(position);
        TextUtil.setText(holder.tv_entry_name, bean.Name);
        TextUtil.getImagePath(context, bean.ImgPath, holder.iv_entry_icon, 2);
    }

    public class ClassHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_entry_icon;
        TextView tv_entry_name;

        public ClassHolder(View itemView) {
            super(itemView);
            iv_entry_icon = itemView.findViewById(R.id.iv_entry_icon);
            tv_entry_name = itemView.findViewById(R.id.tv_entry_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The type check keeps a tap on a non-item row away from the listener, and the
            // listener gets the holder's current adapter position.
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
