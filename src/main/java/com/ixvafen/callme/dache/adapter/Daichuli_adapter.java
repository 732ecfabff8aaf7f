/*
 * Shows OrderBean.Order entries as rows with the customer's avatar, two status labels chosen from
 * the order's state code, the departure time and a departure-to-destination route.
 * onCreateViewHolder inflates daichuli_item into a NormalHolder that caches its views, and
 * onBindViewHolder fills them and forwards taps and long presses to the registered
 * onItemClickListener. The listener must be set through setOnItemClickLitsener before a row is
 * touched, because both handlers call it directly.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.OrderBean;

import java.util.ArrayList;

public class Daichuli_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<OrderBean.Order> list;
    onItemClickListener mOnItemClickListener;

    public void setOnItemClickLitsener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public Daichuli_adapter(ArrayList<OrderBean.Order> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.daichuli_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the reported index is where the row
                // sits now rather than where it was bound.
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
            // Logs on every bind, including the full avatar URL built below.
            Log.v("daichuli", "1111111");
            Log.v("daichuli", "http://203.0.113.1/" + list.get(position).user.avatar);
            // The avatar field is treated as a server-relative path and appended to the fixed host
            // prefix; Glide crops the image to a circle and shows group63 if loading fails.
            Glide.with(mContext).load("http://203.0.113.1/" + list.get(position).user.avatar).apply(new RequestOptions().circleCrop().error(R.mipmap.group63)).into(((NormalHolder) holder).touxiang);
            // state is compared as a string, so it must be non-null; codes 2 through 6 give the
            // same label pair, 7 keeps that first label with a different second one, and any other
            // code sets nothing, so a recycled row keeps the labels it last showed.
            if (list.get(position).state.equals("0")) {
                ((NormalHolder) holder).zhuangtai.setText("待处理行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("等待接单");
            } else if (list.get(position).state.equals("1")) {
                ((NormalHolder) holder).zhuangtai.setText("待开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("等待司机到达");
            } else if (list.get(position).state.equals("2")) {
                ((NormalHolder) holder).zhuangtai.setText("开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("行程中");
            } else if (list.get(position).state.equals("3")) {
                ((NormalHolder) holder).zhuangtai.setText("开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("行程中");
            } else if (list.get(position).state.equals("4")) {
                ((NormalHolder) holder).zhuangtai.setText("开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("行程中");
            } else if (list.get(position).state.equals("5")) {
                ((NormalHolder) holder).zhuangtai.setText("开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("行程中");
            } else if (list.get(position).state.equals("6")) {
                ((NormalHolder) holder).zhuangtai.setText("开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("行程中");
            } else if (list.get(position).state.equals("7")) {
                ((NormalHolder) holder).zhuangtai.setText("开始行程");
                ((NormalHolder) holder).dingdanzhuangtai.setText("待评价");
            }


            ((NormalHolder) holder).chufashijian.setText(list.get(position).yuyueche_departtime);
            ((NormalHolder) holder).luxian.setText(list.get(position).departure + "  →  " + list.get(position).destination);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the owning screen to learn which row was tapped or long-pressed; both methods
     * receive the row's root view and its layout position.
     */
    public interface onItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * Looks up the row's views once per inflation, so each bind only sets text and images.
     */
    class NormalHolder extends RecyclerView.ViewHolder {

        ImageView touxiang;
        TextView zhuangtai;
        TextView dingdanzhuangtai;
        TextView chufashijian;
        TextView luxian;


        public NormalHolder(View itemView) {
            super(itemView);
            zhuangtai = itemView.findViewById(R.id.zhuangtai);
            dingdanzhuangtai = itemView.findViewById(R.id.dingdanzhuangtai);
            chufashijian = itemView.findViewById(R.id.chufashijian);
            luxian = itemView.findViewById(R.id.luxian);
            touxiang = itemView.findViewById(R.id.touxiang);
        }

    }

}
