/*
 * Shows search-result rows for SearchMessageBean items in a RecyclerView, on top of BaseAdapter,
 * which holds the data list, context and item click listener used here. createVH wraps each row
 * from the ui_item_search_message layout in a SearchMessageHolder, whose constructor binds its
 * view fields. onBindViewHolder then fills the name text and head image from the bean at that
 * position. A tap on a whole row goes to the shared item click listener.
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
import com.ixvafen.callme.beans.SearchMessageBean;
import com.ixvafen.callme.utils.TextUtil;

public class SearchMessageAdapter extends BaseAdapter<SearchMessageAdapter.SearchMessageHolder, SearchMessageBean> {



    public SearchMessageAdapter(Context context) {
        super(context);
        // The footer is turned off at construction, so only the data rows are meant to appear in
        // this list.
        this.setShowFooter(false);
    }

    @Override
    public SearchMessageHolder createVH(View itemView) {
        return new SearchMessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchMessageHolder holder, int position) {
        // Only holders of view type 1 are filled. Any other type, and a null bean at that
        // position, leave the row's views as they were.
        if (holder.getItemViewType() != 1)
            return;
        SearchMessageBean bean = mData.get(position);
        if (bean == null)
            return;
        TextUtil.setText(holder.tv_name, bean.name);
        // The head image is loaded into iv_head through TextUtil with the same trailing argument 6
        // that SelectAdapter uses for its head images.
        TextUtil.getImagePath(context,bean.head,holder.iv_head,6);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_search_message;
    }

    public class SearchMessageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.iv_head)
        @Nullable
        ImageView iv_head;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;
        @BindView(R.id.tv_conent)
        @Nullable
        TextView tv_conent;
        @BindView(R.id.tv_time)
        @Nullable
        TextView tv_time;

        public SearchMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens rather than at bind time, so it follows
            // the row if items have moved since it was bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }


}
