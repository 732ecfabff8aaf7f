/*
 * Lists ServicePriceBean offers, each showing an avatar, username, price and service count, with
 * ignore and agree actions, using BaseAdapter's data list and context. The ignore and agree taps
 * call the ServicePricePresenter given to the constructor with the bean's order data. A tap on the
 * avatar opens StarHomePageActivity for that bean's id and username. Listeners are recreated on
 * each bind, so every tap acts on the bean bound at that moment.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.StarHomePageActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ServicePriceBean;
import com.ixvafen.callme.presenter.ServicePricePresenter;
import com.ixvafen.callme.utils.TextUtil;

public class ServicePriceAdapter extends BaseAdapter<ServicePriceAdapter.ServicePriceViewHolder, ServicePriceBean> {

    /**
     * Receives both the ignore and agree actions. It is set only through the constructor.
     */
    ServicePricePresenter servicePricePresenter;

    public ServicePriceAdapter(Context context, ServicePricePresenter servicePricePresenter) {
        super(context);
        this.servicePricePresenter = servicePricePresenter;
        this.setShowFooter(false);
    }

    @Override
    public ServicePriceViewHolder createVH(View itemView) {
        return new ServicePriceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServicePriceViewHolder holder, int position) {
        // Only view type 1 rows with a non-null bean are filled and given listeners. Any other row
        // keeps the listeners from its last bind.
        if (holder.getItemViewType() != 1)
            return;
        ServicePriceBean bean = mData.get(position);
        if (bean == null)
            return;
        // The avatar is loaded through TextUtil with a trailing argument of 1, where the other
        // adapters here pass 6.
        TextUtil.getImagePath(context,bean.avatar,holder.ivIcon,1);
        TextUtil.setText(holder.tvUsername, bean.username);
        // Both texts are built by plain concatenation. For example, bao_price 50 shows as the
        // currency sign followed by 50, and service_count 3 appears between a fixed prefix and a
        // fixed suffix.
        TextUtil.setText(holder.tvPrice, "￥" + bean.bao_price);
        TextUtil.setText(holder.tvTime, "服务次数：" + bean.service_count + "次");

        // Passes the bean's order_id and the literal "2" to ConfusePrice. The bean is captured at
        // bind time, so the tap acts on that offer even if the list changes later.
        holder.tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                servicePricePresenter.ConfusePrice(bean.order_id, "2");
            }
        });
        // Passes order_id, the literal "1", the shown bao_price and oid to AgreePrice, so the
        // agreed price is the same value the row displays.
        holder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                servicePricePresenter.AgreePrice(bean.order_id, "1", bean.bao_price,bean.oid);
            }
        });
        // Opens StarHomePageActivity from the adapter's context, passing bean.id as "belong_id"
        // and the username as "username".
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, StarHomePageActivity.class).putExtra("belong_id",bean.id).putExtra("username",bean.username));
            }
        });
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_service_price;
    }

    /**
     * Extends RecyclerViewHolder from the xui library rather than RecyclerView.ViewHolder
     * directly. It still binds its fields from the row view in its constructor.
     */
    public class ServicePriceViewHolder extends RecyclerViewHolder implements View.OnClickListener {


        @BindView(R.id.iv_icon)
        @Nullable
        ImageView ivIcon;
        @BindView(R.id.tv_username)
        @Nullable
        TextView tvUsername;
        @BindView(R.id.tv_address)
        @Nullable
        TextView tvAddress;
        @BindView(R.id.tv_times)
        @Nullable
        TextView tvTime;
        @BindView(R.id.tv_get_order)
        @Nullable
        TextView tvGetOrder;
        @BindView(R.id.tv_demand)
        @Nullable
        TextView tvDemand;
        @BindView(R.id.tv_price)
        @Nullable
        TextView tvPrice;
        @BindView(R.id.tv_ignore)
        @Nullable
        TextView tvIgnore;
        @BindView(R.id.tv_agree)
        @Nullable
        TextView tvAgree;

        public ServicePriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder registers itself for row taps, but its onClick body is empty. Only the
            // ignore, agree and avatar views act on a tap.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
