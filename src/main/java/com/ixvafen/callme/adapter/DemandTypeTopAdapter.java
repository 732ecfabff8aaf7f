/*
 * Shows interest categories in a popup list; tapping a category opens one of two activities with
 * its id and name, and then closes the popup. The type field picks which activity opens, and when
 * it is 1 it also hides the row at position 1. setWindow must be called before any tap, because
 * the click handler dismisses the stored PopupWindow.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.SendDemandActivity;
import com.ixvafen.callme.activity.StarIdentityActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ClassifyBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class DemandTypeTopAdapter extends BaseAdapter<DemandTypeTopAdapter.DemandTypeViewHolder, ClassifyBean> {
    /**
     * 1 opens SendDemandActivity and collapses the row at position 1; any other value opens
     * StarIdentityActivity and shows every row.
     */
    public int type;
    PopupWindow window;

    public void setWindow(PopupWindow window) {
        this.window = window;
    }

    public DemandTypeTopAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public DemandTypeViewHolder createVH(View view) {
        return new DemandTypeViewHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_demand_type_top;
    }

    @Override
    public void onBindViewHolder(DemandTypeViewHolder holder, int position) {
        if (holder.getItemViewType() == 1){
            final ClassifyBean bean = mData.get(position);
            if (bean == null ) {
                return;
            }
            // With type 1, the row at position 1 is collapsed instead of removed from mData, so
            // positions and the item count stay the same.
            if (type==1&&position==1){
                holder.setVisibility(false);
            } else {
                holder.setVisibility(true);
            }
            TextUtil.setText(holder.tvDemandType, bean.interestclassname);

            holder.tvDemandType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type==1) {
                        // The extras "id" and "class_name" carry interestclassid and
                        // interestclassname to whichever activity opens.
                        context.startActivity(new Intent(context, SendDemandActivity.class).putExtra("id", bean.interestclassid).putExtra("class_name", bean.interestclassname));
                    }else {
                        context.startActivity(new Intent(context, StarIdentityActivity.class).putExtra("id", bean.interestclassid).putExtra("class_name", bean.interestclassname));
                    }
                    // Dismissed after startActivity on every tap, whichever branch ran.
                    window.dismiss();
                }
            });
        }
    }

    public class DemandTypeViewHolder extends RecyclerViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.tv_demand_type)
        TextView tvDemandType;

        public DemandTypeViewHolder(View itemView ) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }
        /**
         * Hiding sets GONE and shrinks the params to 0×0 so the row takes no space; showing
         * restores WRAP_CONTENT height and MATCH_PARENT width. Both branches write the params back
         * so the change is laid out again. Every bind calls this with one value or the other, so a
         * recycled holder never keeps a hidden state. The item view's params must be
         * RecyclerView.LayoutParams for the cast to succeed.
         */
        public void setVisibility(boolean visible) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            if (visible) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }
        /**
         * Taps on the item view outside tvDemandType do nothing; this holder does not forward them
         * to mOnItemClickListener.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
