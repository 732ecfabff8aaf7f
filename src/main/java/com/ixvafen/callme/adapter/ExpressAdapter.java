/*
 * Shows a list of ExpressBean records in a RecyclerView, one row per bean with a name, a phone
 * number and a joined address. The base adapter owns mData, the footer switch and the click
 * listener. This class picks the row layout, builds a holder that binds its views with
 * ButterKnife, and fills those views for rows of view type 1. Row clicks go to the listener
 * registered on the base adapter, with the row's adapter position. The presenter passed in is only
 * stored in a public field here.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ExpressBean;
import com.ixvafen.callme.presenter.ExpressPresenter;
import com.ixvafen.callme.utils.TextUtil;

public class ExpressAdapter extends BaseAdapter<ExpressAdapter.ExpressHolder, ExpressBean> {

    public ExpressAdapter(Context context, ExpressPresenter expressPresenter) {
        super(context);
        this.ExpressPresenter=expressPresenter;
        // Turns off the base adapter's footer for this list.
        setShowFooter(false);

    }

    public ExpressPresenter ExpressPresenter;

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_express;
    }

    @Override
    public ExpressHolder createVH(View root) {
        return new ExpressHolder(root);
    }
    @Override
    public void onBindViewHolder(ExpressHolder holder, int position) {
        // Only rows of view type 1 read data. Rows of other view types are left as laid out.
        if (holder.getItemViewType() == 1) {
            ExpressBean bean = mData.get(position);
            if (bean == null) return;

            TextUtil.setText(holder.dz_name,bean.trueName);
            TextUtil.setText(holder.dz_tel,bean.tel);
            // The three address parts are joined with no separator. By Java string rules, a null
            // part appears as the text "null".
            TextUtil.setText(holder.dz_dizhi,bean.area+bean.home_address+bean.address);
        }

    }

    public class ExpressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.dz_name)
        @Nullable
        TextView dz_name;
        @BindView(R.id.dz_tel)
        @Nullable
        TextView dz_tel;
        @BindView(R.id.dz_dizhi)
        @Nullable
        TextView dz_dizhi;

        public ExpressHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields before the click listener is set. A view
            // missing from the layout leaves its field null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value is passed on unchanged.
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
