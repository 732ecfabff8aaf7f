/*
 * Lists SelfRaisingBean entries, each with a name, phone, combined address and a distance line,
 * using BaseAdapter's data list. The presenter given to the constructor is kept in a public field.
 * onBindViewHolder fills the four text views from the bean at each position and makes the distance
 * view visible. Whole-row taps go to the shared item click listener with the holder's current
 * adapter position.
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
import com.ixvafen.callme.beans.SelfRaisingBean;
import com.ixvafen.callme.presenter.SelfRaisingPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

public class SelfRaisingAdapter extends BaseAdapter<SelfRaisingAdapter.SelfRaisingHolder, SelfRaisingBean> {

    /**
     * The field name matches the type name. Inside this class, the name SelfRaisingPresenter used
     * as an expression refers to this field, not to the class.
     */
    public SelfRaisingPresenter SelfRaisingPresenter;

    public SelfRaisingAdapter(Context context, SelfRaisingPresenter SelfRaisingPresenter) {
        super(context);
        this.SelfRaisingPresenter = SelfRaisingPresenter;
        this.setShowFooter(false);
    }

    @Override
    public SelfRaisingHolder createVH(View itemView) {
        return new SelfRaisingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelfRaisingHolder holder, int position) {
        // Holders whose view type is not 1, and null beans, are skipped, so those rows keep
        // whatever they showed before.
        if (holder.getItemViewType() != 1)
            return;

        SelfRaisingBean bean = mData.get(position);
        if (bean == null)
            return;

        TextUtil.setText(holder.tv_name, bean.trueName);
        TextUtil.setText(holder.tv_tel, bean.tel);
        // The three parts are joined with no separator. For example, area "A", home_address "B"
        // and address "C" show as "ABC". By Java string concatenation, a null part appears as the
        // text "null".
        TextUtil.setText(holder.tv_address, bean.area + bean.home_address + bean.address);

        // Visibility is set on every bind, so a recycled row cannot keep a hidden tv_jili. For
        // example, juli 2.5 is passed to StringUtil.distance as 2500.0, and the result follows a
        // fixed text prefix.
        holder.tv_jili.setVisibility(View.VISIBLE);
        // juli is in kilometres, distance() takes metres
        TextUtil.setText(holder.tv_jili, "距您 " + StringUtil.distance(bean.juli * 1000.0));

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_selfraising;
    }

    public class SelfRaisingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;
        @BindView(R.id.tv_tel)
        @Nullable
        TextView tv_tel;
        @BindView(R.id.tv_address)
        @Nullable
        TextView tv_address;
        @BindView(R.id.tv_jili)
        @Nullable
        TextView tv_jili;
        @BindView(R.id.ll_address)
        @Nullable
        LinearLayout ll_address;


        public SelfRaisingHolder(View itemView) {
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
