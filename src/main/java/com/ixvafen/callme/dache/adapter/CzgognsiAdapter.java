/*
 * Displays CityBean.City rows in a RecyclerView, each with its name and, on the first row of a run
 * sharing the same first character of topc, a visible header holding topc. onBindViewHolder fills
 * each row and asks getSectionForPosition and getPositionForSection whether this row opens its
 * run. Taps and long presses go to the listener set through setOnItemClickLitsener, which must be
 * set before the user touches a row because both handlers call it directly.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.CityBean;

import java.util.ArrayList;

public class CzgognsiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<CityBean.City> list;
    ChengshiAdapter.onItemClickListener mOnItemClickListener;

    public void setOnItemClickLitsener(ChengshiAdapter.onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public CzgognsiAdapter(ArrayList<CityBean.City> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_suoshugongsi_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind call, so it
                // matches where the row sits in the layout now.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                return true;
            }
        });
        if (holder instanceof NormalHolder) {
            // show the letter header only on the first item of each letter group
            int section = getSectionForPosition(position);
            // Example with topc values A, A, B: row 1 gets section 65 and the first match is row
            // 0, so its header is hidden; row 2 gets 66 and the first match is row 2, so its
            // header shows.
            if (position == getPositionForSection(section)) {
                ((NormalHolder) holder).zimu.setVisibility(View.VISIBLE);
                ((NormalHolder) holder).zimu.setText(list.get(position).topc);
            } else {
                ((NormalHolder) holder).zimu.setVisibility(View.GONE);
            }
            ((NormalHolder) holder).city.setText(list.get(position).name);

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getSectionForPosition(int position) {
        // Returns the character code of topc's first character as it stands, without upper-casing;
        // topc must be non-empty.
        return list.get(position).topc.charAt(0);
    }

    public int getPositionForSection(int section) {
        // Scans from the top for the first row whose upper-cased first character equals the code,
        // logging each character checked; returns -1 when none matches, and since no position
        // equals -1 that row hides its header.
        for (int i = 0; i < getItemCount(); i++) {

            char firstChar = list.get(i).topc.toUpperCase().charAt(0);

            Log.e("TAG", "firstChar=" + firstChar);

            if (firstChar == section) {
                Log.e("TAG", "走了这里");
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
