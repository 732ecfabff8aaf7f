/*
 * Shows a list of demand orders and turns taps on a row into presenter calls or new screens.
 * provideItemLayoutId and createVH are the BaseAdapter hooks for the row layout and holder, and
 * the holder binds its views through ButterKnife. onBindViewHolder reads one MyDeMandBean, picks
 * which views to show from its state string, fills in the text, and sets click listeners that
 * capture that bean. Finish and cancel taps go to the MyDemandPresenter passed in, while detail,
 * quotes, rating and dialing start activities through the adapter's context.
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
import com.ixvafen.callme.activity.AppraiseActivity;
import com.ixvafen.callme.activity.DemandDetailActivity;
import com.ixvafen.callme.activity.ServicerPriceActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.MyDeMandBean;
import com.ixvafen.callme.presenter.MyDemandPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class MyDemandAdapter extends BaseAdapter<MyDemandAdapter.MyDemandViewHolder, MyDeMandBean> {


    /**
     * Receives the finish and cancel requests from every row's buttons; set once in the
     * constructor.
     */
    MyDemandPresenter myDemandPresenter;


    /**
     * The presenter must be non-null by the time a finish or cancel button is tapped, since those
     * listeners call it without a check.
     */
    public MyDemandAdapter(Context context, MyDemandPresenter myDemandPresenter) {
        super(context);
        this.myDemandPresenter = myDemandPresenter;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_my_demand;
    }

    @Override
    public MyDemandViewHolder createVH(View view) {
        return new MyDemandViewHolder(view);
    }

    /**
     * Only holders of view type 1 are filled; other types and null beans are left untouched. The
     * views are bound as optional, yet they are used here without null checks, so the type 1
     * layout must contain every id the holder binds. Because a holder is reused for other beans as
     * the list scrolls, each call sets visibility and listeners again.
     */
    @Override
    public void onBindViewHolder(final MyDemandViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            final MyDeMandBean bean = mData.get(position);
            if (bean == null) {
                return;
            }
            // Reset first because state "3" with a rating already given hides stroke_line, and a
            // reused holder would otherwise keep it hidden for the next bean.
            holder.stroke_line.setVisibility(View.VISIBLE);
            // A String switch compares with equals, so a null state throws NullPointerException. A
            // state with no case here, such as "2", keeps the visibility left by whatever bean the
            // holder showed last.
            switch (bean.state) {
                // States "-1" and "0" share one layout: service info hidden, cancel and wait
                // labels shown, and the detail section expanded with llNoDisplay and llHide
                // visible.
                case "-1": {
                    holder.underline.setVisibility(View.GONE);
                    holder.llServiceInfo.setVisibility(View.GONE);
                    holder.llDisplay.setVisibility(View.GONE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvAppraise.setVisibility(View.GONE);
                    holder.tvCancel.setVisibility(View.VISIBLE);
                    holder.tvWait.setVisibility(View.VISIBLE);
                    holder.llNoDisplay.setVisibility(View.VISIBLE);
                    holder.llHide.setVisibility(View.VISIBLE);
                    holder.tvCanceled.setVisibility(View.GONE);
                    break;
                }
                case "0": {
                    holder.underline.setVisibility(View.GONE);
                    holder.llServiceInfo.setVisibility(View.GONE);
                    holder.llDisplay.setVisibility(View.GONE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvAppraise.setVisibility(View.GONE);
                    holder.tvCancel.setVisibility(View.VISIBLE);
                    holder.tvWait.setVisibility(View.VISIBLE);
                    holder.llNoDisplay.setVisibility(View.VISIBLE);
                    holder.llHide.setVisibility(View.VISIBLE);
                    holder.tvCanceled.setVisibility(View.GONE);
                    break;
                }
                // State "1" shows the servicer's avatar and name plus the finish button, with the
                // detail section collapsed so that only llDisplay shows.
                case "1": {
                    holder.underline.setVisibility(View.VISIBLE);
                    holder.llServiceInfo.setVisibility(View.VISIBLE);
                    holder.llDisplay.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.VISIBLE);
                    holder.tvAppraise.setVisibility(View.GONE);
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvWait.setVisibility(View.GONE);
                    holder.llNoDisplay.setVisibility(View.GONE);
                    holder.llHide.setVisibility(View.GONE);
                    // Without a service object the avatar and name keep whatever a previous bean
                    // put there.
                    if (bean.service != null) {
                        TextUtil.getImagePath(context, bean.service.avatar, holder.ivIcon, 1);
                        TextUtil.setText(holder.tvUsername, bean.service.username);
                        TextUtil.setText(holder.tvUsername, bean.service.username);
                    }
                    holder.tvCanceled.setVisibility(View.GONE);
                    break;
                }
                // State "3" matches "1" but without finish; the rate button appears only while
                // user_ping is "0", otherwise both the rate button and stroke_line are hidden.
                case "3": {
                    holder.underline.setVisibility(View.VISIBLE);
                    holder.llServiceInfo.setVisibility(View.VISIBLE);
                    holder.llDisplay.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    if (bean.user_ping.equals("0")){
                        holder.tvAppraise.setVisibility(View.VISIBLE);
                    }else {
                        holder.tvAppraise.setVisibility(View.GONE);
                        holder.stroke_line.setVisibility(View.GONE);
                    }
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvWait.setVisibility(View.GONE);
                    holder.llNoDisplay.setVisibility(View.GONE);
                    holder.llHide.setVisibility(View.GONE);
                    if (bean.service != null) {
                        TextUtil.getImagePath(context, bean.service.avatar, holder.ivIcon, 1);
                        TextUtil.setText(holder.tvUsername, bean.service.username);
                        TextUtil.setText(holder.tvUsername, bean.service.username);
                    }
                    holder.tvCanceled.setVisibility(View.GONE);
                    break;
                }
                // State "4" shows only the canceled label, with the detail section expanded.
                case "4": {
                    holder.underline.setVisibility(View.GONE);
                    holder.llServiceInfo.setVisibility(View.GONE);
                    holder.llDisplay.setVisibility(View.GONE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvAppraise.setVisibility(View.GONE);
                    holder.tvCancel.setVisibility(View.GONE);
                    holder.tvWait.setVisibility(View.GONE);
                    holder.llNoDisplay.setVisibility(View.VISIBLE);
                    holder.llHide.setVisibility(View.VISIBLE);
                    holder.tvCanceled.setVisibility(View.VISIBLE);
                    break;
                }
            }
            // A statusd of 1 takes the first fixed label and hides the time row; any other value
            // takes the second label and shows yuyuetime inside ll_time.
            if (bean.statusd== 1){
                TextUtil.setText(holder.tvStartTime, "即时订单");
                holder.ll_time.setVisibility(View.GONE);
            }else {
                TextUtil.setText(holder.tvStartTime, "预约订单");
                TextUtil.setText(holder.tvEndTime, bean.yuyuetime);
                holder.ll_time.setVisibility(View.VISIBLE);
            }
            // destination and house_number are joined with no separator, and string concatenation
            // writes a null part as "null".
            TextUtil.setText(holder.tvAddress, bean.destination + bean.house_number);
            TextUtil.setText(holder.tvTitle, bean.name);
            // With an empty unit only the price shows; otherwise the two are joined by a slash,
            // e.g. price "80" and unit "hour" give "80/hour".
            if (StringUtil.isEmpty(bean.unit)) {
                TextUtil.setText(holder.tvPrice, bean.price);
            } else {
                TextUtil.setText(holder.tvPrice, bean.price + "/" + bean.unit);
            }
            TextUtil.setText(holder.tvType, bean.class_two_name);
            TextUtil.setText(holder.tvDemandDetail, bean.content);
            TextUtil.setText(holder.tv_times, "服务次数：" + bean.service_count + "次");
            // The quote banner needs a non-empty count other than "0" and state "-1": count "3"
            // with state "-1" shows it with 3 in the text, while count "3" with state "0" hides
            // it.
            if (!StringUtil.isEmpty(bean.bao_price_count) && !"0".equals(bean.bao_price_count) && "-1".equals(bean.state)) {
                holder.ll_has_price.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_price_number, "有 " + bean.bao_price_count + " 条报价信息请尽快查看");
            } else {
                holder.ll_has_price.setVisibility(View.GONE);
            }

            // These two listeners toggle the detail section: tapping llDisplay expands it by
            // showing llHide and llNoDisplay, and tapping llNoDisplay collapses it back to
            // llDisplay alone.
            holder.llDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.llHide.setVisibility(View.VISIBLE);
                    holder.llDisplay.setVisibility(View.GONE);
                    holder.llNoDisplay.setVisibility(View.VISIBLE);
                }
            });
            holder.llNoDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.llHide.setVisibility(View.GONE);
                    holder.llDisplay.setVisibility(View.VISIBLE);
                    holder.llNoDisplay.setVisibility(View.GONE);
                }
            });

            // Listeners are replaced on every bind and capture the final bean, so a tap acts on
            // the bean currently shown, not one the holder showed earlier.
            holder.tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDemandPresenter.confirmFinish(bean.id);
                }
            });
            holder.tvAppraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // user_ping is checked again at click time. Without bean.service the name
                    // and avatar extras are empty.
                    if ("0".equals(bean.user_ping)) {
                        context.startActivity(new Intent(context, AppraiseActivity.class)
                                .putExtra("id", bean.id)
                                .putExtra("username", bean.service == null ? "" : bean.service.username)
                                .putExtra("number","服务次数：" + bean.service_count + "次")
                                .putExtra("avatar", bean.service == null ? "" : bean.service.avatar));
                    }
                }
            });

            // ACTION_DIAL opens the dialer with the number filled in and places no call itself; a
            // missing service or empty mobile shows a toast instead.
            holder.ivTel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.service == null || StringUtil.isEmpty(bean.service.mobile)) {
                        ToolsUtils.toast(context, "该用户没有绑定手机号！");
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + bean.service.mobile)));
                    }
                }
            });

            // Sends only the id; the presenter decides what cancelling does and how the list is
            // refreshed.
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDemandPresenter.CancelOrder(bean.id);
                }
            });

            // Replaces the listener the holder set on itemView in its constructor, so tapping a
            // type 1 row opens the detail screen with type "1".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DemandDetailActivity.class).putExtra("id", bean.id).putExtra("type", "1"));
                }
            });

            // Opens the quotes for this bean; the banner is visible only under the state "-1" rule
            // above.
            holder.ll_has_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ServicerPriceActivity.class).putExtra("id", bean.id));
                }
            });
        }
    }

    /**
     * An inner class, so each holder is tied to its adapter instance. Fields are marked Nullable
     * because the binding treats every id as optional.
     */
    public class MyDemandViewHolder extends RecyclerViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_start_time)
        @Nullable
        TextView tvStartTime;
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
        @BindView(R.id.tv_type)
        @Nullable
        TextView tvType;
        @BindView(R.id.tv_demand_detail)
        @Nullable
        TextView tvDemandDetail;
        @BindView(R.id.ll_display)
        @Nullable
        LinearLayout llDisplay;
        @BindView(R.id.ll_hide)
        @Nullable
        LinearLayout llHide;
        @BindView(R.id.ll_nodisplay)
        @Nullable
        LinearLayout llNoDisplay;
        @BindView(R.id.ll_has_price)
        @Nullable
        LinearLayout ll_has_price;
        @BindView(R.id.ll_service_info)
        @Nullable
        LinearLayout llServiceInfo;
        @BindView(R.id.underline)
        @Nullable
        View underline;
        @BindView(R.id.stroke_line)
        @Nullable
        View stroke_line;
        @BindView(R.id.iv_icon)
        @Nullable
        ImageView ivIcon;
        @BindView(R.id.tv_username)
        @Nullable
        TextView tvUsername;
        @BindView(R.id.tv_time)
        @Nullable
        TextView tvTime;
        @BindView(R.id.iv_tel)
        @Nullable
        ImageView ivTel;
        @BindView(R.id.tv_cancel)
        @Nullable
        TextView tvCancel;
        @BindView(R.id.tv_canceled)
        @Nullable
        TextView tvCanceled;
        @BindView(R.id.tv_wait)
        @Nullable
        TextView tvWait;
        @BindView(R.id.tv_finish)
        @Nullable
        TextView tvFinish;
        @BindView(R.id.tv_times)
        @Nullable
        TextView tv_times;
        @BindView(R.id.tv_appraise)
        @Nullable
        TextView tvAppraise;
        @BindView(R.id.tv_price_number)
        @Nullable
        TextView tv_price_number;
        @BindView(R.id.ll_time)
        @Nullable
        LinearLayout ll_time;

        /**
         * ButterKnife.bind fills every field through
         * MyDemandAdapter$MyDemandViewHolder_ViewBinding, so they are set before the first
         * onBindViewHolder call.
         */
        public MyDemandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // For type 1 rows this listener stays only until onBindViewHolder sets its own on the
            // same itemView.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
