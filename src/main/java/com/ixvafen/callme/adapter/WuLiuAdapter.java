/*
 * Lists WuLiuBean entries, writing each entry's AcceptTime into the time view and its
 * AcceptStation into the content view. The base adapter owns the data list and the item click
 * listener. This class supplies the layout, builds holders, binds positions, and forwards row taps
 * to the base adapter's listener along with the position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.WuLiuBean;
import com.ixvafen.callme.utils.TextUtil;

public class WuLiuAdapter extends BaseAdapter<WuLiuAdapter.WuLiuHolder , WuLiuBean>{

    public WuLiuAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public WuLiuHolder createVH(View view) {
        return new WuLiuHolder(view);
    }

    @Override
    public void onBindViewHolder(WuLiuHolder holder, int position) {
        // Only view type 1 rows are bound. Other types keep their inflated content.
        if (holder.getItemViewType() == 1){
            WuLiuBean bean = mData.get(position);
            // A null entry in the list leaves the row showing whatever a previous bind put there.
            if (bean==null) return;
            // The status view is bound in the holder but is not written to here.
            TextUtil.setText(holder.tv_time,bean.AcceptTime);
            TextUtil.setText(holder.tv_content,bean.AcceptStation);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_wuliu;
    }


    public class WuLiuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_time)
        @Nullable
        TextView tv_time;
        @BindView(R.id.tv_status)
        @Nullable
        TextView tv_status;
        @BindView(R.id.tv_content)
        @Nullable
        TextView tv_content;



        public WuLiuHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // The tap is forwarded only when a listener is set and the position is below the data
            // size plus one. For example, with 3 items, positions 0 through 3 pass.
            if (mOnItemClickListener != null&&getAdapterPosition()<mData.size()+1) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
