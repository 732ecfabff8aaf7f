/*
 * Lists nearby service providers. Each row shows the name, the address or a placeholder, the
 * distance, the service type names, the avatar and a type label chosen from a numeric code. The
 * navigation button opens a popup through ToolsUtils with the provider's address and coordinates.
 * Row taps go to the inherited item-click listener, and no footer is shown.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.NearServicerBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class NearShopAdapter extends BaseAdapter<NearShopAdapter.NearShopHolder, NearServicerBean> {

    public NearShopAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public NearShopHolder createVH(View v) {
        return new NearShopHolder(v);
    }

    @Override
    public void onBindViewHolder(NearShopHolder holder, int position) {
                    // Only view type 1 rows are bound, and the position indexes mData directly.
                    if (holder.getItemViewType() == 1) {
                        NearServicerBean nb = mData.get(position);
                        if (nb == null) {
                            return;
                        }
                        TextUtil.setText(holder.tv_username, nb.username);
                        // An empty address_fu is replaced by a fixed Chinese message saying the
                        // other party's location is moving.
                        TextUtil.setText(holder.tv_address, StringUtil.isEmpty(nb.address_fu)?"对方位置移动中":nb.address_fu);
                        // juli is parsed as a double and multiplied by 1000 before formatting. For
                        // example, "1.5" becomes 1500.0, then StringUtil.distance gives the text
                        // after "距离 ". A null juli throws NullPointerException and a non-numeric
                        // one throws NumberFormatException.
                        TextUtil.setText(holder.tv_distance, "距离 "+StringUtil.distance(Double.parseDouble(nb.juli) * 1000));
                        TextUtil.setText(holder.tv_demand, "服务类型："+nb.title_many_name);
                        TextUtil.getImagePath(context, nb.avatar, holder.iv_icon, 6);
                        // String codes "1" to "8" each pick one label. "1".equals(...) is
                        // null-safe, so a null or unknown type matches no branch and leaves
                        // tv_type holding whatever text it had before, including text from a
                        // previous row of a recycled holder.
                        if ("1".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "达人");
                        }else if ("2".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "商家");
                        }else if ("3".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "跑腿");
                        }else if ("4".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "代驾");
                        }else if ("5".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "货运");
                        }else if ("6".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "洗车");
                        }else if ("7".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "网点");
                        }else if ("8".equals(nb.type)){
                            TextUtil.setText(holder.tv_type, "门票");
                        }
                        // Set on every bind, capturing this bind's bean, so the popup always uses
                        // the coordinates of the row currently shown.
                        holder.tv_daohang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                    ToolsUtils.showPopwindow(context, holder.tv_daohang,nb.address_fu, nb.lng_u, nb.lat_u);
                            }
                        });
                    }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_nearshop;
    }

    /**
     * ButterKnife fills the fields when the holder is created, and the whole row is registered as
     * a click target.
     */
    public class NearShopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @Nullable
        @BindView(R.id.tv_username)
        TextView tv_username;
        @Nullable
        @BindView(R.id.tv_address)
        TextView tv_address;
        @Nullable
        @BindView(R.id.tv_distance)
        TextView tv_distance;
        @Nullable
        @BindView(R.id.tv_daohang)
        TextView tv_daohang;
        @Nullable
        @BindView(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @BindView(R.id.tv_demand)
        TextView tv_demand;

        public NearShopHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards only when a listener exists and the position is below mData.size()+1. With
            // 3 beans, positions 0 to 3 pass and 4 is dropped.
            if (mOnItemClickListener != null && getAdapterPosition() < mData.size()+1) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
