/*
 * Shows demand orders as RecyclerView rows on top of BaseAdapter, reading entries from the
 * inherited mData and returning its row layout from provideItemLayoutId. For each bound row,
 * onBindViewHolder chooses which panels and labels are visible from the bean's state, fills the
 * text and avatar, and installs click listeners that capture that row's bean. The phone icon opens
 * the dialer, the row opens OrderDetailActivity, and tv_jiedan hands the order id to
 * MyDemandOrderPresenter. Two panels let the user expand and collapse the details locally; that
 * choice is not stored, so rebinding a row resets it from state.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.OrderDetailActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.MyDeMandOrderBean;
import com.ixvafen.callme.presenter.MyDemandOrderPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class MyDemandOrderAdapter extends BaseAdapter<MyDemandOrderAdapter.MyDemandOrderViewHolder, MyDeMandOrderBean> {
    /**
     * Receives the tv_jiedan taps; it is held for the adapter's lifetime and shared by every row.
     */
    public MyDemandOrderPresenter myDemandOrderPresenter;

    public MyDemandOrderAdapter(Context context, MyDemandOrderPresenter myDemandOrderPresenter) {
        super(context);
        this.myDemandOrderPresenter = myDemandOrderPresenter;
        setShowFooter(false);
    }

    @Override
    public MyDemandOrderViewHolder createVH(View view) {
        return new MyDemandOrderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyDemandOrderViewHolder holder, int position) {
        // Only holders of view type 1 are filled, and a holder of any other type is left
        // untouched. A null entry in mData is skipped, so that recycled row keeps whatever it
        // showed before.
        if (holder.getItemViewType() == 1) {
                MyDeMandOrderBean bean = mData.get(position);
                if (bean == null) {
                    return;
                }
            // "0" shows the accept button, "1" shows the state label, and "3" collapses the
            // details and shows the finished label. Any other state shows the details with no label
            // or accept button. A null state throws NullPointerException, as any switch on a
            // null String does.
            switch (bean.state){
case"0":
                holder.underline.setVisibility(View.VISIBLE);
                holder.llDisplay.setVisibility(View.GONE);
                holder.llNodisplay.setVisibility(View.VISIBLE);
                holder.llHide.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.GONE);
                holder.tvFinished.setVisibility(View.GONE);
                holder.tv_jiedan.setVisibility(View.VISIBLE);
                break;
            case"1":
                holder.underline.setVisibility(View.VISIBLE);
                holder.llDisplay.setVisibility(View.GONE);
                holder.llNodisplay.setVisibility(View.VISIBLE);
                holder.llHide.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvFinished.setVisibility(View.GONE);
                holder.tv_jiedan.setVisibility(View.GONE);
                break;
case"3":
                holder.underline.setVisibility(View.VISIBLE);
                    holder.llDisplay.setVisibility(View.VISIBLE);
                    holder.llNodisplay.setVisibility(View.GONE);
                    holder.llHide.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.GONE);
                    holder.tvFinished.setVisibility(View.VISIBLE);
                    holder.tv_jiedan.setVisibility(View.GONE);
                    break;
            default:
                holder.underline.setVisibility(View.VISIBLE);
                holder.llDisplay.setVisibility(View.GONE);
                holder.llNodisplay.setVisibility(View.VISIBLE);
                holder.llHide.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.GONE);
                holder.tvFinished.setVisibility(View.GONE);
                holder.tv_jiedan.setVisibility(View.GONE);
                break;
            }
            // These two listeners toggle the details locally: tapping llDisplay shows llHide and
            // llNodisplay, and tapping llNodisplay hides llHide and shows llDisplay again.
            // Example: a state "0" row starts expanded; one tap on llNodisplay collapses it, and a
            // later rebind reopens it because the switch above resets visibility.
            holder.llDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.llHide.setVisibility(View.VISIBLE);
                    holder.llDisplay.setVisibility(View.GONE);
                    holder.llNodisplay.setVisibility(View.VISIBLE);
                }
            });
            holder.llNodisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.llHide.setVisibility(View.GONE);
                    holder.llDisplay.setVisibility(View.VISIBLE);
                    holder.llNodisplay.setVisibility(View.GONE);
                }
            });
            // Listeners are replaced on every bind and capture this position's bean, so after each
            // bind they act on that position's order.
            holder.ivTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no mobile the user gets a toast saying no phone number is bound.
                    // Otherwise ACTION_DIAL opens the dialer with the number filled in, which
                    // needs no call permission because nothing is dialled until the user confirms.
                    if (StringUtil.isEmpty(bean.mobile)) {
                        ToolsUtils.toast(context, "该用户没有绑定手机号！");
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + bean.mobile)));
                    }
                }
            });
            // Setting the item view's listener here replaces the holder itself, which the
            // constructor registered, so the holder's empty onClick does not run for rows bound
            // here. The detail screen receives the order id under "id" and the fixed value "2"
            // under "type".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, OrderDetailActivity.class)
                            .putExtra("id", bean.id)
                            .putExtra("type", "2"));
                }
            });
            holder.tv_jiedan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing in this adapter updates the row after this call; the row shows a new
                    // state only when its data is rebound.
                    myDemandOrderPresenter.getOrder(bean.id);
                }
            });


            // statusd 1 marks an immediate order (label 即时订单) and hides the time row. Any other
            // value is treated as a booked order (预约订单) and shows yuyuetime in tvEndTime.
            if (bean.statusd == 1) {
                TextUtil.setText(holder.tvStartTime, "即时订单");
                holder.ll_time.setVisibility(View.GONE);
            } else {
                TextUtil.setText(holder.tvStartTime, "预约订单");
                TextUtil.setText(holder.tvEndTime, bean.yuyuetime);
                holder.ll_time.setVisibility(View.VISIBLE);
            }
            // Destination and house number are joined with no separator, e.g. "Park Rd " + "12"
            // gives "Park Rd 12".
            TextUtil.setText(holder.tvAddress, bean.destination + bean.house_number);
            TextUtil.setText(holder.tvTitle, bean.name);
            TextUtil.setText(holder.tvPrice, bean.price);
            TextUtil.setText(holder.tvType, bean.class_two_name);
            TextUtil.setText(holder.tvDemandDetail, bean.content);
            // bean.user must be non-null here and on the avatar line below, or this throws
            // NullPointerException.
            TextUtil.setText(holder.tvUsername, bean.user.username);
            // juli must be a numeric string: it is parsed to a double before StringUtil.distance
            // formats it, and a null or non-numeric value throws.
            TextUtil.setText(holder.tvDistance, StringUtil.distance(Double.parseDouble(bean.juli)));
            TextUtil.getImagePath(context, bean.user.avatar, holder.ivIcon, 1);

        }
    }


    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_demand_order;
    }

    /**
     * Every field is marked Nullable, so the binding uses optional lookups and a layout without
     * one of these ids leaves that field null rather than failing.
     */
    public class MyDemandOrderViewHolder extends RecyclerViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_icon)
        @Nullable
        ImageView ivIcon;
        @BindView(R.id.tv_username)
        @Nullable
        TextView tvUsername;
        @BindView(R.id.tv_distance)
        @Nullable
        TextView tvDistance;
        @BindView(R.id.iv_tel)
        @Nullable
        ImageView ivTel;
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_address)

        @Nullable
        TextView tvAddress;
        @BindView(R.id.tv_price)
        @Nullable
        TextView tvPrice;
        @BindView(R.id.tv_end_time)
        @Nullable
        TextView tvEndTime;
        @BindView(R.id.tv_start_time)
        @Nullable
        TextView tvStartTime;
        @BindView(R.id.tv_type)
        @Nullable
        TextView tvType;
        @BindView(R.id.tv_demand_detail)
        @Nullable
        TextView tvDemandDetail;
        @BindView(R.id.ll_hide)
        @Nullable
        LinearLayout llHide;
        @BindView(R.id.ll_display)
        @Nullable
        LinearLayout llDisplay;
        @BindView(R.id.ll_nodisplay)
        @Nullable
        LinearLayout llNodisplay;
        @BindView(R.id.underline)
        @Nullable
        View underline;
        @BindView(R.id.tv_finished)
        @Nullable
        TextView tvFinished;
        @BindView(R.id.tv_jiedan)
        @Nullable
        TextView tv_jiedan;
        @BindView(R.id.tv_state)
        @Nullable
        TextView tvState;
        @BindView(R.id.ll_time)
        @Nullable
        LinearLayout ll_time;


        public MyDemandOrderViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through
            // MyDemandOrderAdapter$MyDemandOrderViewHolder_ViewBinding, so it must run before any
            // field is read.
            ButterKnife.bind(this, itemView);
            // onBindViewHolder replaces this listener for rows of view type 1 that have a non-null
            // bean.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }

    }
}
