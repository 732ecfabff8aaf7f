/*
 * Lists ZengPinBean orders, each with number, name, spec, price, total and image. Depending on the
 * order's flags, the row shows a status label and a set of action buttons. The logistics button
 * opens WuLiuActivity with the order's number, bianma and kuaidi. The receive button shows a
 * ShouHuoPop built with the presenter and the order id. The delete button calls the presenter's
 * del with the order id. The presenter is handed in at construction and shared by every row, so
 * all row actions go through the same presenter instance.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.WuLiuActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ZengPinBean;
import com.ixvafen.callme.presenter.ZengPinPresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.widget.dialog.ShouHuoPop;

public class ZengPinAdapter extends BaseAdapter<ZengPinAdapter.ZengPinHolder, ZengPinBean> {
    /**
     * Receives the receive-popup and delete actions of every row. It is public, so it can be
     * swapped after construction.
     */
    public ZengPinPresenter zengPinPresenter;

    /**
     * The footer setting is left at the base adapter's default here.
     */
    public ZengPinAdapter(Context context, ZengPinPresenter zengPinPresenter) {
        super(context);
        this.zengPinPresenter = zengPinPresenter;
    }

    @Override
    public void onBindViewHolder(ZengPinHolder holder, int position) {
        // Only view type 1 rows are filled. Other types keep their inflated content.
        if (holder.getItemViewType() == 1) {
            ZengPinBean path = mData.get(position);
            // A null order leaves the row with whatever a previous bind drew and with its old
            // button listeners.
            if (path == null) return;
            // The label text is prefixed to the raw order number. For example, a number of A1
            // shows as 订单号：A1.
            TextUtil.setText(holder.orderNumtv, "订单号：" + path.number);
            TextUtil.setText(holder.tv_name, path.product_name);
            TextUtil.setText(holder.tv_guige, path.specsId_name);
            // The same total_price feeds both texts. For example, 25 shows as ￥25 in the amount
            // view and 合计：25元 in the total view.
            TextUtil.setText(holder.tv_jine, "￥" + path.total_price);
            TextUtil.setText(holder.tv_all_money, "合计：" + path.total_price + "元");
            // Loads the order image through TextUtil, passing the value 2 as given.
            TextUtil.getImagePath(context, path.img, holder.iv_img, 2);
            // The three cases set status and buttons. With wan 1 and type_f 1, the label is 配送中
            // and the logistics and receive buttons show. With wan 1 and any other type_f, the
            // label is 自提 and only delete shows. With any wan other than 1, the label is 已完成 and
            // only delete shows.
            if (path.wan == 1) {
                if (path.type_f == 1) {
                    TextUtil.setText(holder.orderStatetv, "配送中");
                    // Every branch sets all three buttons, so a recycled row never keeps the
                    // visibility of its previous order.
                    holder.bt_wuliu.setVisibility(View.VISIBLE);
                    holder.bt_shouhuo.setVisibility(View.VISIBLE);
                    holder.bt_del.setVisibility(View.GONE);
                } else {
                    TextUtil.setText(holder.orderStatetv, "自提");
                    holder.bt_wuliu.setVisibility(View.GONE);
                    holder.bt_shouhuo.setVisibility(View.GONE);
                    holder.bt_del.setVisibility(View.VISIBLE);
                }
            } else {
                // Covers every wan value other than 1, including 0.
                TextUtil.setText(holder.orderStatetv, "已完成");
                holder.bt_wuliu.setVisibility(View.GONE);
                holder.bt_shouhuo.setVisibility(View.GONE);
                holder.bt_del.setVisibility(View.VISIBLE);
            }
            // Listeners are set on all three buttons in every case, even the hidden ones. Each
            // captures this bind's order.
            holder.bt_wuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the order's number, bianma and kuaidi as extras under those same key
                    // names.
                    context.startActivity(new Intent(context, WuLiuActivity.class)
                            .putExtra("number", path.number)
                            .putExtra("bianma", path.bianma)
                            .putExtra("kuaidi", path.kuaidi)
                    );
                }
            });
            holder.bt_shouhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a new popup for each tap, giving it the shared presenter and this
                    // order's id.
                    new XPopup.Builder(context)
                            .asCustom(new ShouHuoPop(context, zengPinPresenter, path.id))
                            .show();
                }
            });
            holder.bt_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by order id through the presenter with no confirmation step in this
                    // adapter.
                    zengPinPresenter.del(path.id);
                }
            });
        }
    }

    @Override
    public ZengPinHolder createVH(View view) {
        return new ZengPinHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_order;
    }

    /**
     * Holds the order row's views and forwards whole-row taps, along with the current adapter
     * position, to the base adapter's listener.
     */
    public class ZengPinHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.orderNumtv)
        @Nullable
        TextView orderNumtv;
        @BindView(R.id.orderStatetv)
        @Nullable
        TextView orderStatetv;
        @BindView(R.id.iv_img)
        @Nullable
        ImageView iv_img;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;
        @BindView(R.id.tv_guige)
        @Nullable
        TextView tv_guige;
        @BindView(R.id.tv_jine)
        @Nullable
        TextView tv_jine;
        @BindView(R.id.tv_num)
        @Nullable
        TextView tv_num;
        @BindView(R.id.tv_all_money)
        @Nullable
        TextView tv_all_money;
        @BindView(R.id.bt_wuliu)
        @Nullable
        Button bt_wuliu;
        @BindView(R.id.bt_shouhuo)
        @Nullable
        Button bt_shouhuo;
        @BindView(R.id.bt_del)
        @Nullable
        Button bt_del;

        public ZengPinHolder(View view) {
            super(view);
            // Fills the annotated fields before any bind reads them. Views absent from the layout
            // stay null.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is passed on unchecked and can be -1, RecyclerView.NO_POSITION, while
            // the row is being removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
