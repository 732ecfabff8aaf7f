/*
 * Shows CityBean.City rows in a RecyclerView, each with its name and, only on the first row of its
 * letter, the index letter as a header. Taps and long presses are forwarded, with the row's
 * current position, to the listener set through setOnItemClickLitsener. With no listener set, they
 * are ignored.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.CityBean;

import java.util.ArrayList;

/**
 * 城市列表（按拼音首字母分组）：每行一个城市名 area_name，每组第一行上方显示字母 topc。
 * Taps go to the onItemClickListener with the row's position.
 */
public class ChengshiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<CityBean.City> list;
    onItemClickListener mOnItemClickListener;

    public void setOnItemClickLitsener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public ChengshiAdapter(ArrayList<CityBean.City> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_suoshugongsi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Listeners are set on every bind and read getLayoutPosition only when they fire, so a
        // recycled holder reports the row it shows now, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                // Returning true consumes the long press even with no listener, so no ordinary
                // click follows it.
                return true;
            }
        });
        NormalHolder normalHolder = (NormalHolder) holder;
        CityBean.City city = list.get(position);
        // the letter shows only above the first city of its group
        if (position == getPositionForSection(city.topc)) {
            normalHolder.zimu.setVisibility(View.VISIBLE);
            normalHolder.zimu.setText(city.topc);
        } else {
            normalHolder.zimu.setVisibility(View.GONE);
        }
        normalHolder.city.setText(city.area_name);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The position of the first city whose index letter is topc, or -1.
     */
    private int getPositionForSection(String topc) {
        // A linear scan on each bind. It relies on the list being grouped by letter, since only
        // the first match counts.
        for (int i = 0; i < getItemCount(); i++) {
            if (list.get(i).topc != null && list.get(i).topc.equals(topc)) {
                return i;
            }
        }
        return -1;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        TextView city;
        TextView zimu;

        public NormalHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.city);
            zimu = itemView.findViewById(R.id.zimu);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
