/*
 * Lists city names as RecyclerView rows from the inherited mData, one ui_item_chengjiu row per
 * entry. Row taps travel from each holder to the inherited mOnItemClickListener together with the
 * tapped adapter position.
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
import com.ixvafen.callme.beans.MyStudentBeanCityList;
import com.ixvafen.callme.utils.TextUtil;

public class MyStudentAdapter extends BaseAdapter<MyStudentAdapter.MyStudentHolder, MyStudentBeanCityList> {
    public int type;
    private Context mContext;

    public MyStudentAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public MyStudentHolder createVH(View view) {
        return new MyStudentHolder(view);
    }

    @Override
    public void onBindViewHolder(MyStudentHolder holder, int position) {
        // Every position is bound without a view-type check, so each entry's city_list2 goes into
        // tv_city; a null entry throws NullPointerException.
        TextUtil.setText(holder.tv_city, mData.get(position).city_list2);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_chengjiu;
    }

    public class MyStudentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_city)
        @Nullable
        TextView tv_city;

        public MyStudentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped while no listener is set. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) when the item has just been removed, and that value is
            // passed on unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
