/*
 * Shows TongzhiBean.Tongzhi notices in a RecyclerView, one tongzhi_item row per entry, from the
 * list handed to the constructor. The list is kept by reference, so row counts and contents follow
 * the caller's list, and the caller must notify the adapter after changing it.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.TongzhiBean;

import java.util.ArrayList;

public class TongzhiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<TongzhiBean.Tongzhi> list;

    /**
     * list must not be null, since getItemCount calls size on it.
     */
    public TongzhiAdapter(Context context, ArrayList<TongzhiBean.Tongzhi> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored. attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tongzhi_item, parent, false );
        return new NormalHolder ( view );

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true, as onCreateViewHolder only creates NormalHolder.
        if (holder instanceof NormalHolder) {
            NormalHolder normalHolder = (NormalHolder) holder;
            normalHolder.biaoti.setText(list.get(position).title);
            normalHolder.neirong.setText(list.get(position).content);
            normalHolder.shijian.setText(list.get(position).addtime);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        TextView biaoti;
        TextView shijian;
        TextView neirong;
        public NormalHolder(View itemView) {
            super(itemView);
            // An id missing from tongzhi_item gives null here and a NullPointerException at
            // setText.
            biaoti = (TextView) itemView.findViewById(R.id.biaoti);
            shijian = (TextView) itemView.findViewById(R.id.shijian);
            neirong = (TextView) itemView.findViewById(R.id.neirong);
        }
    }
}
