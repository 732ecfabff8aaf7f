package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.AdvsBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

/**
 * 广告详情的图文内容（AdvBean.content），一块一行。
 * A block is a picture when it carries the rich editor's image object (blockImageSpanObtainObject)
 * or has type "2" (the editor's image type, see ImageVm); the picture's address is its content,
 * or its path when content is empty. Any other block is a paragraph whose text is content.
 */
public class AdvItemAdapter extends BaseAdapter<AdvItemAdapter.AdvItemHolder, AdvsBean> {

    public AdvItemAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public AdvItemHolder createVH(View view) {
        return new AdvItemHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_adv_content_block;
    }

    @Override
    public void onBindViewHolder(AdvItemHolder holder, int position) {
        if (holder.getItemViewType() != TYPE_ITEM) {
            return;
        }
        AdvsBean bean = mData.get(position);
        if (bean == null) {
            return;
        }
        AdvsBean image = bean.blockImageSpanObtainObject != null ? bean.blockImageSpanObtainObject : bean;
        boolean isImage = bean.blockImageSpanObtainObject != null || "2".equals(bean.type);
        if (isImage) {
            String path = StringUtil.isEmpty(image.content) ? image.path : image.content;
            holder.tv_block_text.setVisibility(View.GONE);
            holder.iv_block_image.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(context, path, holder.iv_block_image, 0);
        } else {
            holder.iv_block_image.setVisibility(View.GONE);
            holder.tv_block_text.setVisibility(View.VISIBLE);
            TextUtil.setText(holder.tv_block_text, bean.content);
        }
    }

    public class AdvItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_block_text;
        ImageView iv_block_image;

        public AdvItemHolder(View itemView) {
            super(itemView);
            tv_block_text = itemView.findViewById(R.id.tv_block_text);
            iv_block_image = itemView.findViewById(R.id.iv_block_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only content rows are reported, never the footer.
            if (mOnItemClickListener != null && getItemViewType() == TYPE_ITEM) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
