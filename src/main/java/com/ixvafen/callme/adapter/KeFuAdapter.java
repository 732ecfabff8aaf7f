/*
 * Shows each KeFuBean as an avatar row with its NickName as the text and its HeadUrl as the
 * picture, and hides the row's sub line because these rows have no second text. The flow is the
 * base adapter's: the layout id, then createVH, then onBindViewHolder for item rows only.
 * KeFuHolder reports item taps to the item listener by adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.KeFuBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 客服列表（ManagerList）：客服头像和昵称。KeFuActivity opens a private chat with the tapped
 * row's UserId.
 */
public class KeFuAdapter extends BaseAdapter<KeFuAdapter.KeFuHolder, KeFuBean> {

    public KeFuAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public KeFuHolder createVH(View view) {
        return new KeFuHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_avatar_row;
    }

    @Override
    public void onBindViewHolder(KeFuHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        KeFuBean bean = mData.get(position);
        TextUtil.setText(holder.tv_row_name, bean.NickName);
        TextUtil.getImagePath(context, bean.HeadUrl, holder.iv_row_avatar, 1);
        // The shared avatar-row layout has a sub line. It is hidden on every bind, whatever the
        // layout's default is, so each row shows a single line of text.
        holder.tv_row_sub.setVisibility(View.GONE);
    }

    public class KeFuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_row_avatar;
        TextView tv_row_name;
        TextView tv_row_sub;

        public KeFuHolder(View itemView) {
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
