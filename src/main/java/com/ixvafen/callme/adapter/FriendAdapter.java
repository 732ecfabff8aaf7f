/*
 * Shows FriendBean contacts in a RecyclerView grouped under index letters, one row per friend with
 * an avatar, a display name and a signature line. The base adapter owns mData and the click
 * listener. onBindViewHolder fills type-1 rows and uses getSectionForPosition and
 * getPositionForSection to decide whether the row starts a new letter group. It shows the tv_index
 * header only in that case. This class never sorts, so the headers rely on mData already keeping
 * beans with the same topc next to each other.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

public class FriendAdapter extends BaseAdapter<FriendAdapter.FriendHolder, FriendBean> {

    public FriendAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_friend;
    }

    @Override
    public FriendHolder createVH(View root) {
        return new FriendHolder(root);
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            FriendBean bean = mData.get(position);
            if (bean == null) return;
            //如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.tv_index.setVisibility(View.VISIBLE);
                holder.tv_index.setText(bean.topc);
            } else {
                holder.tv_index.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(bean.remark_name)) {
                TextUtil.setText(holder.tv_name, bean.remark_name);
            } else {
                // With no remark name, the row shows the username of the nested other_xiang
                // object.
                TextUtil.setText(holder.tv_name, bean.other_xiang.username);
            }
            if (StringUtil.isEmpty(bean.other_xiang.qian_name)) {
                // An empty signature is replaced with a fixed placeholder sentence.
                TextUtil.setText(holder.tv_content, "这个人比较懒，什么也没留下~");
            } else {
                TextUtil.setText(holder.tv_content, bean.other_xiang.qian_name);
            }
            // The avatar URL is handed to TextUtil.getImagePath with the extra argument 1.
            TextUtil.getImagePath(context, bean.other_xiang.avatar, holder.iv_avatar, 1);
        }
    }


    //返回该项分类首字母的Char
    public int getSectionForPosition(int position) {
        // Returns the char code of topc's first character, so "B" gives 66. topc must be non-null
        // and non-empty.
        return mData.get(position).topc.charAt(0);
    }

    public int getPositionForSection(int section) {
        // Scans from the top and returns the first index whose upper-cased topc starts with the
        // section char. It returns -1 when no bean matches, and logs each char it checks.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).topc.toUpperCase();
            char firstChar = sortStr.charAt(0);
            Log.e("TAG", "firstChar=" + firstChar);
            if (firstChar == section) {
                Log.e("TAG", "走了这里");
                return i;
            }
        }

        return -1;
    }

    public class FriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_index)
        @Nullable
        TextView tv_index;
        @BindView(R.id.iv_avatar)
        @Nullable
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;
        @BindView(R.id.tv_content)
        @Nullable
        TextView tv_content;
        @BindView(R.id.ll_seeing)
        @Nullable
        LinearLayout ll_seeing;


        public FriendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
