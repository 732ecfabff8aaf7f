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
 * 首页 4 列的入口格子（FirstPageData 的 MiddleList）：图标和名字。
 * A tap goes to the item listener; HomeFragment opens the entry's Url.
 */
public class HomeTypeAdapter extends BaseAdapter<HomeTypeAdapter.HomeTypeHolder, HomeBean> {

    public HomeTypeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public HomeTypeHolder createVH(View view) {
        return new HomeTypeHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_home_entry;
    }

    @Override
    public void onBindViewHolder(HomeTypeHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        HomeBean bean = mData.get(position);
        TextUtil.setText(holder.tv_entry_name, bean.Name);
        TextUtil.getImagePath(context, bean.ImgPath, holder.iv_entry_icon, 2);
    }

    public class HomeTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_entry_icon;
        TextView tv_entry_name;

        public HomeTypeHolder(View itemView) {
            super(itemView);
            iv_entry_icon = itemView.findViewById(R.id.iv_entry_icon);
            tv_entry_name = itemView.findViewById(R.id.tv_entry_name);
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
