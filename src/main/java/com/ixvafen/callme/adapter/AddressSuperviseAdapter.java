/*
 * An adapter that lists AddressSuperviseBean entries. Each row shows the name, the phone and one
 * joined address line, marks the default address by switching between dz_tu and dz_no, and offers
 * edit and delete actions. Edit opens NewAddressTwoActivity with the bean's fields as extras.
 * Delete hands the addressId to the AddressSupervisePresenter given to the constructor, so that
 * presenter must be non-null before any row is tapped.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.NewAddressTwoActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.AddressSuperviseBean;
import com.ixvafen.callme.presenter.AddressSupervisePresenter;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class AddressSuperviseAdapter extends BaseAdapter<AddressSuperviseAdapter.AddressSuperviseHolder, AddressSuperviseBean> {
    public int type;
    public AddressSupervisePresenter addressSupervisepresenter;
    public AddressSuperviseAdapter(Context context,AddressSupervisePresenter addressSupervisepresenter) {
        super(context);
        this.addressSupervisepresenter = addressSupervisepresenter;
        setShowFooter(false);
    }
    @Override
    public AddressSuperviseHolder createVH(View itemView) {
        return new AddressSuperviseHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AddressSuperviseHolder holder, int position) {
        // Only holders of view type 1 are filled.
        if (holder.getItemViewType() == 1) {
            final AddressSuperviseBean nb = mData.get(position);
            TextUtil.setText(holder.dz_name,nb.trueName);
            TextUtil.setText(holder.dz_tel,nb.tel);
            // The three parts are joined with no separator: area "A", home_address "B" and address
            // "C" display as "ABC".
            TextUtil.setText(holder.dz_dizhi,nb.area+nb.home_address+nb.address);
             // Only the exact string "1" marks the default address. Each branch sets both icons so
             // that a reused row does not keep the other state.
             if(nb.is_default.equals("1")){
                 holder.dz_tu.setVisibility(View.VISIBLE);
                 holder.dz_no.setVisibility(View.GONE);
             }else{
                holder.dz_tu.setVisibility(View.GONE);
                holder.dz_no.setVisibility(View.VISIBLE);
              }
            holder.dz_bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen gets the fields under the keys addressId, name, tel, diqu,
                    // xiaoqu and lou, and it gets is_default under the key "type".
                    context.startActivity(new Intent(context, NewAddressTwoActivity.class).putExtra("addressId",nb.addressId).putExtra("name",nb.trueName).putExtra("tel",nb.tel).putExtra("diqu",nb.area).putExtra("xiaoqu",nb.home_address).putExtra("lou",nb.address).putExtra("type",nb.is_default));
                }
            });
             holder.dz_delete.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Only the id goes to the presenter; the adapter does not remove the row
                     // itself.
                     addressSupervisepresenter.DeleteAddress(nb.addressId);
                 }
             });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shouhuodizhi;
    }

    public class AddressSuperviseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.dz_tu)
        ImageView dz_tu;
        @Nullable
        @BindView(R.id.dz_no)
        ImageView dz_no;
        @Nullable
        @BindView(R.id.dz_name)
        TextView dz_name;
        @Nullable
        @BindView(R.id.dz_tel)
        TextView dz_tel;
        @Nullable
        @BindView(R.id.dz_dizhi)
        TextView dz_dizhi;
        @Nullable
        @BindView(R.id.dz_bianji)
        LinearLayout dz_bianji;
        @Nullable
        @BindView(R.id.dz_delete)
        LinearLayout dz_delete;

        public AddressSuperviseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row click is forwarded only when a listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }
}
