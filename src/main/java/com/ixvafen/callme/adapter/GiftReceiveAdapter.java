/*
 * Lists invoice records, one row per GiftReceiveBean, showing time, invoice kind, purpose and
 * amount. pay_state decides both which status label is shown and what a tap on the row container
 * does. A value of 0 opens the confirm-invoice screen with the record id. Any other value only
 * shows a toast.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.QuerenkaipiaoActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GiftReceiveBean;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class GiftReceiveAdapter extends BaseAdapter<GiftReceiveAdapter.GiftReceiveHolder, GiftReceiveBean> {

    public int type;

    public GiftReceiveAdapter(Context context) {
        super(context);
        // Hides the BaseAdapter footer row for this list.
        setShowFooter(false);
    }

    @Override
    public GiftReceiveHolder createVH(View itemView) {
        return new GiftReceiveHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_kaijufapiao;
    }

    @Override
    public void onBindViewHolder(GiftReceiveHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                GiftReceiveBean nb = mData.get(position);
                // A null entry leaves the reused row with its previous content and listener.
                if (nb == null) return;
                TextUtil.setText(holder.sp_time, nb.addtime);
                // pay_state 0 shows sp_yaokaipiao and hides sp_yikaipiao, and any other value
                // swaps the two. Both views are set in each branch, so a reused holder never shows
                // both labels at once.
                if (nb.pay_state == 0) {
                    holder.sp_yikaipiao.setVisibility(View.GONE);
                    holder.sp_yaokaipiao.setVisibility(View.VISIBLE);
                } else {
                    holder.sp_yikaipiao.setVisibility(View.VISIBLE);
                    holder.sp_yaokaipiao.setVisibility(View.GONE);
                }

                // Type 1 is shown as 普通发票. Every other value, including 0, is shown as 增值税发票.
                if (nb.type == 1) {
                    TextUtil.setText(holder.sp_zhonglei, "普通发票");
                } else {
                    TextUtil.setText(holder.sp_zhonglei, "增值税发票");
                }
                TextUtil.setText(holder.sp_yongtu, nb.remark);
                TextUtil.setText(holder.sp_jine, nb.price);
                // The click reads nb.pay_state again when tapped, so the action matches the label
                // chosen above for the same bean.
                holder.sp_sp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nb.pay_state == 0) {
                            context.startActivity(new Intent(context, QuerenkaipiaoActivity.class)
                                    .putExtra("id", nb.id));
                        } else {
                            ToolsUtils.toast(context, "该订单已开过发票，请勿重复开票");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Row views bound by id. A tap on the row itself goes to mOnItemClickListener with the adapter
     * position, while the sp_sp container gets its own listener during binding.
     */
    public class GiftReceiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.sp_time)
        @Nullable
        TextView sp_time;
        @BindView(R.id.sp_yikaipiao)
        @Nullable
        TextView sp_yikaipiao;
        @BindView(R.id.sp_yaokaipiao)
        @Nullable
        TextView sp_yaokaipiao;
        @BindView(R.id.sp_zhonglei)
        @Nullable
        TextView sp_zhonglei;
        @BindView(R.id.sp_yongtu)
        @Nullable
        TextView sp_yongtu;
        @BindView(R.id.sp_jine)
        @Nullable
        TextView sp_jine;
        @BindView(R.id.sp_sp)
        @Nullable
        LinearLayout sp_sp;

        public GiftReceiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
