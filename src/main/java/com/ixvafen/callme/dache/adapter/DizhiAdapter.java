/*
 * Feeds a ListView with Didian entries, each row showing its adname and address text. getView
 * inflates item_dizhi only when no recycled view is passed in and stores a ViewHolder in that
 * view's tag, so later calls reuse both the view and its looked-up children.
 */
package com.ixvafen.callme.dache.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.dache.beans.Didian;

import java.util.ArrayList;

public class DizhiAdapter extends BaseAdapter {
    Context context;
    ArrayList<Didian> arrayList;
    String biaoshi;
    public DizhiAdapter(Context context, ArrayList<Didian> arrayList, String biaoshi) {
        this.context = context;
        this.arrayList = arrayList;
        this.biaoshi = biaoshi;
    }
    @Override
    public int getCount() {
        return arrayList.size();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the row the parent's layout params
            // while leaving the actual attachment to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dizhi, parent,false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.address = (TextView) convertView.findViewById(R.id.address);
            viewHolder.adname = (TextView) convertView.findViewById(R.id.adname);
            convertView.setTag(viewHolder);
        }

        // Fresh and recycled views both carry a holder in their tag by this point, so this cast
        // finds one on either path.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.adname.setText(arrayList.get(position).getAdname());
        viewHolder.address.setText(arrayList.get(position).getAddress());
        return convertView;
    }

    class ViewHolder{
        TextView adname;
        TextView address;
    }
}
