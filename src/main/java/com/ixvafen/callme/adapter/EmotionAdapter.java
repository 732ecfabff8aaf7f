/*
 * Fills a grid of emoticon cells from the base adapter's mData, each showing the EmotionBean's url
 * image and its name. onBindViewHolder fills the cell and EmotionHolder passes a tap straight to
 * the item listener with the adapter position, so the screen looks the bean up again by that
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
import com.ixvafen.callme.beans.EmotionBean;
import com.ixvafen.callme.utils.TextUtil;

/**
 * The emoticons of one pack in the chat's emoticon tab; a tap sends the tapped one.
 */
public class EmotionAdapter extends BaseAdapter<EmotionAdapter.EmotionHolder, EmotionBean> {

    public EmotionAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public EmotionHolder createVH(View view) {
        return new EmotionHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_emotion;
    }

    @Override
    public void onBindViewHolder(EmotionHolder holder, int position) {
        // Only holders whose view type is 1 are filled from mData; any other holder keeps its
        // inflated content.
        if (holder.getItemViewType() == 1) {
            EmotionBean bean = mData.get(position);
            TextUtil.getImagePath(context, bean.url, holder.iv_emotion, 100);
            TextUtil.setText(holder.tv_name, bean.name);
        }
    }

    public class EmotionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_emotion;
        TextView tv_name;

        public EmotionHolder(View itemView) {
            super(itemView);
            iv_emotion = itemView.findViewById(R.id.iv_emotion);
            tv_name = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the other holders in this package, no view-type check is made here, so any
            // tapped row is reported as long as a listener is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
