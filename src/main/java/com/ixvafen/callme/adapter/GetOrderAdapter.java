/*
 * Shows a list of orders that a user can take or quote on, one row per GetOrderBean in mData.
 * Binding fills each row's text and avatar and wires two clicks. The action button either asks the
 * presenter to take the order or opens a price popup. A tap on the whole row opens the detail
 * screen with the order id. The popup reads a price, checks that it is a positive whole number,
 * and passes it with the order id to the same presenter.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.GetOrderDetailActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GetOrderBean;
import com.ixvafen.callme.presenter.GetOrderPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class GetOrderAdapter extends BaseAdapter<GetOrderAdapter.GetOrderViewHolder, GetOrderBean> {

    /**
     * Receives the take-order and send-price requests from both the row button and the price
     * popup. It is set once, in the constructor.
     */
    GetOrderPresenter getOrderPresenter;
    public GetOrderAdapter(Context context,GetOrderPresenter getOrderPresenter) {
        super(context);
        this.getOrderPresenter = getOrderPresenter;
        // Turns off the BaseAdapter footer row for this list.
        setShowFooter(false);
    }

    @Override
    public GetOrderViewHolder createVH(View itemView) {
        return new GetOrderViewHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_get_order;
    }

    @Override
    public void onBindViewHolder(GetOrderViewHolder holder, int position) {
        // Only view type 1 is bound. Holders of any other view type keep whatever content and
        // listeners they already had.
        switch (holder.getItemViewType()) {
            case 1:
                GetOrderBean nb = mData.get(position);
                // A null entry leaves the row as it was, with no text or listeners reassigned.
                if (nb == null) return;
                TextUtil.setText(holder.tvUsername, nb.user.username);
                TextUtil.setText(holder.tvAddress, nb.destination);
                // juli holds the distance as a decimal string. It is parsed to double, formatted
                // by StringUtil.distance and prefixed with 距离.
                TextUtil.setText(holder.tvDistance, "距离 " + StringUtil.distance(Double.parseDouble(nb.juli)));
                TextUtil.setText(holder.tvDemand, nb.name);
                TextUtil.getImagePath(context, nb.user.avatar, holder.ivIcon, 1);
                // Type "1" shows 接单 and any other value shows 报价. The click handler below tests
                // the same value, so the label and the action it triggers stay in step.
                if (nb.type.equals("1")) {
                    TextUtil.setText(holder.tvGetOrder, "接单");
                } else {
                    TextUtil.setText(holder.tvGetOrder, "报价");
                }
                // Listeners are set again on every bind because holders are reused. Each new
                // listener captures this position's bean and replaces the one left from the
                // holder's previous row.
                holder.tvGetOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nb.type.equals("1")) {
                            getOrderPresenter.getOrder(nb.id);
                        } else {
                            // Anchors the popup to this row's username view and carries this row's
                            // order id, so the quote goes to the order that was tapped.
                            showPopwindowSendPrice(context, holder.tvUsername,nb.id);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, GetOrderDetailActivity.class)
                                .putExtra("id", nb.id));
                    }
                });
                break;
        }
    }

    /**
     * Shows a full-screen popup, anchored under textView, where the user enters a price for order
     * id. Send validates the price and submits it through the presenter. Both send and cancel
     * close the window.
     */
    public void showPopwindowSendPrice(Context context, TextView textView, String id) {
        LayoutInflater inflaters = (LayoutInflater) context.
                getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View vPopWindows = inflaters.inflate(R.layout.ui_pop_send_price, null);
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(context);
        mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(vPopWindows,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // ADJUST_PAN together with setFocusable(true) lets the price field take keyboard input and
        // pans the window so the field stays visible above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        // Semi-transparent black backdrop behind the price form.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, textView, 0, 0, 0);
        TextView et_price = vPopWindows.findViewById(R.id.et_price);
        TextView tv_send = vPopWindows.findViewById(R.id.tv_send);
        TextView tv_cancel = vPopWindows.findViewById(R.id.tv_cancel);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String price = et_price.getText().toString();
                boolean valid;
                // A price is valid when it is non-empty and parses as an int above zero. "12"
                // passes, while "0" and "-3" fail. "12.5", or a number beyond the int range,
                // throws NumberFormatException and is treated as invalid too.
                try {
                    valid = !StringUtil.isEmpty(price) && Integer.parseInt(price) > 0;
                } catch (NumberFormatException e) {
                    valid = false;
                }
                if (valid) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏键盘
                    // Sends the raw text, not the parsed int, so a value such as "012" reaches the
                    // presenter unchanged.
                    getOrderPresenter.SendPrice(id, price);
                } else {
                    ToolsUtils.toast(context, "请填写有效价格");
                }
                // Runs for both outcomes. An invalid price therefore shows the toast and closes
                // the popup, and the user must reopen it to try again.
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }

    public class GetOrderViewHolder extends RecyclerViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_icon)
        @Nullable
        ImageView ivIcon;
        @BindView(R.id.tv_username)
        @Nullable
        TextView tvUsername;
        @BindView(R.id.tv_address)
        @Nullable
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        @Nullable
        TextView tvDistance;
        @BindView(R.id.tv_get_order)
        @Nullable
        TextView tvGetOrder;
        @BindView(R.id.tv_demand)
        @Nullable
        TextView tvDemand;

        public GetOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

        }
    }
}
