/*
 * Lists the stored invoice-title records (PiaoInfoBean) as ui_item_kaipiaoxinxi rows. Each row
 * shows a title name, the invoice kind, and either a contact number or a tax number, depending on
 * type_k. Tapping a row's delete area hands that record's id to the InvoicePresenter passed in at
 * construction. The adapter itself does not remove the entry from mData. The constructor also
 * calls setShowFooter(false).
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.PiaoInfoBean;
import com.ixvafen.callme.presenter.InvoicePresenter;
import com.ixvafen.callme.utils.TextUtil;

//开票信息adapter
public class InvoiceAdapter extends BaseAdapter<InvoiceAdapter.InvoiceHolder, PiaoInfoBean> {
    /**
     * Used by every row's delete handler. It must be non-null by the time the user taps delete,
     * because the handler calls it directly.
     */
    public InvoicePresenter invoicePresenter;

    public InvoiceAdapter(Context context,InvoicePresenter invoicePresenter) {
        super(context);
        this.invoicePresenter = invoicePresenter;
        setShowFooter(false);
    }

    @Override
    public InvoiceHolder createVH(View itemView) {
        return new InvoiceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InvoiceHolder holder, int position) {
        // Only view type 1 rows are filled from mData.
        int type = holder.getItemViewType();
        if (type == 1) {
            // The row's click handlers capture this entry. Each bind installs new handlers, so a
            // recycled row acts on the record it currently shows.
            PiaoInfoBean piaoBeans = mData.get(position);
            if (null == piaoBeans){
                // A null entry is skipped, and the row's text and handlers stay as they were.
                return;
            }
            // The title name is shown after a fixed Chinese label prefix.
            TextUtil.setText(holder.tv_taitou,"发票抬头："+piaoBeans.name);
            // type_k 1 is the ordinary invoice. Every other value, including 0, is shown as VAT,
            // with its tax number on the second line.
            if (piaoBeans.type_k == 1){
                TextUtil.setText(holder.tv_type,"普通发票");
                // In the ordinary case, the second line shows the phone number from tel instead of
                // a tax number.
                TextUtil.setText(holder.tv_shuihao,"联系方式："+piaoBeans.tel);
            }else{
                TextUtil.setText(holder.tv_type,"增值发票");
                TextUtil.setText(holder.tv_shuihao,"增值税号："+piaoBeans.number);
            }
            holder.ll_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // setOnClickListener replaces the handler from any earlier bind of this holder, so
            // only one delete handler is active per row.
            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id is passed. Any change to the list after a delete has to come
                    // back through the presenter or its caller.
                    invoicePresenter.del_ticket(piaoBeans.id);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_kaipiaoxinxi;
    }

    public class InvoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @BindView(R.id.tv_taitou)
        TextView tv_taitou;
        @Nullable
        @BindView(R.id.tv_shuihao)
        TextView tv_shuihao;
        @Nullable
        @BindView(R.id.ll_change)
        LinearLayout ll_change;
        @Nullable
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public InvoiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on the row outside the change and delete areas goes to the shared item
            // listener, if one is set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
