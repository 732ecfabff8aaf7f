/*
 * Shows a list of strings, one ui_item_chengjiu row each, as a plain RecyclerView adapter without
 * the project's base adapter or ButterKnife.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvafen.callme.R;

import java.util.List;

public class MyStudentNewAdapter extends RecyclerView.Adapter<MyStudentNewAdapter.MyViewholder> {
     Context ctx;
        List<String> list;
        public MyStudentNewAdapter(Context ctx, List<String> list){
            this.ctx=ctx;
            // Keeps the caller's list itself, so later edits to it appear only after the caller
            // notifies the adapter.
            this.list=list;
        }
    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(ctx).inflate(R.layout.ui_item_chengjiu,viewGroup,false);
        return new MyViewholder(view);
    }
     public class MyViewholder extends RecyclerView.ViewHolder{
            TextView tvCity;
            public MyViewholder(@NonNull View itemView) {
                super(itemView);
                // Looked up once per holder; tvCity is null if the layout lacks tv_city.
                tvCity = (TextView)itemView.findViewById(R.id.tv_city);
            }
        }
    @Override
    public void onBindViewHolder(@NonNull MyViewholder viewholder, int i) {
        String data=list.get(i);
        viewholder.tvCity.setText(data);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows and onBindViewHolder is
        // not called on it.
        return list==null?0:list.size();
    }
}
