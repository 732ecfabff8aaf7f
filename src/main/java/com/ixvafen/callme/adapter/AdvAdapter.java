/*
 * An adapter that lists AdvBean entries with image, title, price, contact, address and remark, and
 * one action button chosen by the bean's state. Both buttons call AdvPresenter.handle_advert with
 * the entry's id, passing 1 for tv_chuli and 2 for tv_del, so the presenter given to the
 * constructor must be set before any tap. A tap elsewhere on the row goes to mOnItemClickListener
 * with its adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.presenter.AdvPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

public class AdvAdapter extends BaseAdapter<AdvAdapter.AdvHolder, AdvBean> {
    public AdvPresenter advPresenter;

    public AdvAdapter(Context context, AdvPresenter advPresenter) {
        super(context);
        this.advPresenter = advPresenter;
        setShowFooter(false);
    }
    @Override
    public void onBindViewHolder(AdvHolder holder, int position) {
        // Only view type 1 holders are filled, and a null bean skips the whole bind.
        if (holder.getItemViewType() == 1) {
            final AdvBean path = mData.get(position);
            if (path == null) return;
            TextUtil.getImagePath(context, path.img_index, holder.iv_image, 2);
            TextUtil.setText(holder.tv_title, path.title);
            // The price gets a yen sign in front: sell_price "12.5" shows as "￥12.5".
            TextUtil.setText(holder.tv_price, "￥" + path.sell_price);
            TextUtil.setText(holder.tv_name, "收货人：" + path.realname);
            TextUtil.setText(holder.tv_tel, path.phone);
            // With no address, the name label becomes 姓名： and the address line is emptied; with an
            // address, the name keeps 收货人： and the address gets 收货地址：. For example, realname "A"
            // and an empty address show "姓名：A" and "".
            if (StringUtil.isEmpty(path.address)) {
                TextUtil.setText(holder.tv_address, "");
                TextUtil.setText(holder.tv_name, "姓名：" + path.realname);
            } else {
                TextUtil.setText(holder.tv_name, "收货人：" + path.realname);
                TextUtil.setText(holder.tv_address, "收货地址：" + path.address);
            }
            TextUtil.setText(holder.tv_liuyan, "留言：" + path.remark);

            //state为0时显示处理按钮，否则显示删除按钮
            if(path.state==0){
                holder.tv_chuli.setVisibility(View.VISIBLE);
                holder.tv_del.setVisibility(View.GONE);
            }else{
                holder.tv_chuli.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.VISIBLE);
            }
            // Both listeners are set on every bind whatever the state, but only the visible button
            // can be tapped. Each one captures this row's bean, so a reused holder sends the
            // current id.
            holder.tv_chuli.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code 1 goes with the tv_chuli button, and the tv_del button below sends
                    // 2 for the same id.
                    advPresenter.handle_advert(path.id,1);

                }
            });
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    advPresenter.handle_advert(path.id,2);

                }
            });

        }
    }

    @Override
    public AdvHolder createVH(View view) {
        return new AdvHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_adv;
    }

    public class AdvHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @Nullable
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_price)
        TextView tv_price;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_tel)
        TextView tv_tel;
        @Nullable
        @BindView(R.id.iv_call)
        ImageView iv_call;
        @Nullable
        @BindView(R.id.tv_address)
        TextView tv_address;
        @Nullable
        @BindView(R.id.tv_liuyan)
        TextView tv_liuyan;
        @Nullable
        @BindView(R.id.tv_chuli)
        TextView tv_chuli;
        @Nullable
        @BindView(R.id.tv_del)
        TextView tv_del;

        public AdvHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Row taps are forwarded only when an item listener has been set.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }
}
