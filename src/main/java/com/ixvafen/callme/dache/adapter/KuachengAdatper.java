/*
 * Shows KuachengBean.Kuachenglist entries as single-text rows combining area_name and count, and
 * forwards taps and long presses to the listener set through setOnItemClickLitsener. The listener
 * must be registered before a row is touched, since both handlers call it directly.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.KuachengBean;

import java.util.ArrayList;

public class KuachengAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public ArrayList<KuachengBean.Kuachenglist> list;
    onItemClickListener mOnItemClickListener;

    public void setOnItemClickLitsener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public KuachengAdatper(Context mContext, ArrayList<KuachengBean.Kuachenglist> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.kuacheng_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken from the layout at tap time, not the position captured at
                // bind time.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                // Returning true consumes the long press, so no ordinary tap fires after it.
                return true;
            }
        });
        // Example: area_name X with count 12 shows as "X 12", with one space between the two.
        if (holder instanceof NormalHolder) {

            ((NormalHolder) holder).area.setText(list.get(position).area_name+" "+list.get(position).count);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        TextView area;

        public NormalHolder(View itemView) {
            super(itemView);
            area = itemView.findViewById(R.id.area);

        }
    }

    /**
     * Implemented by the owning screen; both methods receive the row's root view and its current
     * layout position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
