/*
 * Lists PlaceBean search results, each showing a place name and its detail line, using
 * BaseAdapter's data list and row creation. A row can report a tap on two paths. A tap on the
 * itemview layout sends the bound position to the MyClickListener set through setMyClickListener.
 * A tap on the row view goes to the shared item click listener with the holder's current adapter
 * position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.PlaceBean;
import com.ixvafen.callme.utils.TextUtil;

public class SearchPlaceAdapter extends BaseAdapter<SearchPlaceAdapter.SearchPlaceHolder, PlaceBean> {

    /**
     * Receives the position of a tapped itemview. It stays null until setMyClickListener is
     * called, and it is read at tap time, so it can be set or replaced after rows are bound.
     */
    MyClickListener myClickListener;

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public interface MyClickListener {
        /**
         * Called with the list position the row was bound at, which can be used to index the
         * adapter's data.
         */
        void OnClick(int data);
    }

    public SearchPlaceAdapter(Context context) {
        super(context);
        this.setShowFooter(false);
    }

    @Override
    public SearchPlaceHolder createVH(View itemView) {
        return new SearchPlaceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPlaceHolder holder, int position) {
        if (holder.getItemViewType() != 1)
            return;
        // A new listener is set on every bind and replaces the one from this holder's previous
        // row. For example, a holder rebound from position 3 to position 7 then reports 7.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickListener.OnClick(position);
            }
        });

        // The bean is read from mData by position separately for each text. Unlike the other
        // adapters here, there is no null check on the bean.
        TextUtil.setText(holder.tv_place, mData.get(position).place);
        TextUtil.setText(holder.tv_place_detail, mData.get(position).placeDetail);

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_search_place;
    }

    public class SearchPlaceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_place)
        @Nullable
        TextView tv_place;
        @BindView(R.id.tv_place_detail)
        @Nullable
        TextView tv_place_detail;

        @BindView(R.id.itemview)
        @Nullable
        LinearLayout itemview;


        public SearchPlaceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        /**
         * Whole-row taps report getAdapterPosition(), which is read at tap time, while itemview
         * taps report the position captured when the row was bound.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }


}
