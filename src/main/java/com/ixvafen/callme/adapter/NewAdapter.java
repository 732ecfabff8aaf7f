/*
 * Shows incoming friend requests with the requester's nickname, a fixed "wants to add you as a
 * friend" line and an avatar. The right-hand button's text, colors and background, and whether the
 * refuse button shows, follow the bean's Status. While Status is 0, the agree button calls
 * NewPresenter.DealApplyFriend with the FriendId and 1, and the refuse button calls it with 2.
 * Both calls pass the agree view along. The adapter is built with a footer view, but the footer
 * starts hidden.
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
import com.ixvafen.callme.beans.NewBean;
import com.ixvafen.callme.presenter.NewPresenter;
import com.ixvafen.callme.utils.TextUtil;

public class NewAdapter extends BaseAdapter<NewAdapter.NewHolder, NewBean> {
    public NewPresenter newPresenter;

    public NewAdapter(Context context, View footView, NewPresenter newPresenter) {
        super(context, footView);
        this.newPresenter = newPresenter;
        setShowFooter(false);
    }

    @Override
    public NewHolder createVH(View v) {
        return new NewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // Data lags the adapter position by one, so adapter position 1 reads mData index 0.
            NewBean nb = mData.get(position-1);
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_name, nb.FNickName);
            TextUtil.setText(holder.tv_content, "申请加您为好友");
            // Each branch sets the text, the refuse button's visibility, the color and the
            // background together, so a recycled holder keeps nothing from its earlier row. Any
            // Status other than 0 or 1 falls into the refused style.
            if (nb.Status == 0){//处理被加用户 0等待同意 1被加同意 2拒绝
                TextUtil.setText(holder.tv_agree, "同意");
                holder.tv_no.setVisibility(View.VISIBLE);
                holder.tv_agree.setTextColor(context.getResources().getColor(R.color.white));
                holder.tv_agree.setBackgroundResource(R.drawable.radius_solid_color5);
            }else if (nb.Status == 1){
                TextUtil.setText(holder.tv_agree, "已同意");
                holder.tv_no.setVisibility(View.GONE);
                holder.tv_agree.setTextColor(context.getResources().getColor(R.color.theme_lgray));
                holder.tv_agree.setBackgroundResource(R.drawable.radius_solid_backgrounds);
            }else {
                TextUtil.setText(holder.tv_agree, "已拒绝");
                holder.tv_no.setVisibility(View.GONE);
                holder.tv_agree.setTextColor(context.getResources().getColor(R.color.theme_lgray));
                holder.tv_agree.setBackgroundResource(R.drawable.radius_solid_backgrounds);
            }
            TextUtil.getImagePath(context, nb.FHeadUrl, holder.iv_head, 6);
            // Status is read when the tap happens, not at bind time, so a bean whose Status is no
            // longer 0 ignores taps.
            holder.tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nb.Status == 0){//处理被加用户 0等待同意 1被加同意 2拒绝
                        newPresenter.DealApplyFriend(holder.tv_agree, nb.FriendId, 1);//处理被加用户 0等待同意 1被加同意 2拒绝
                    }
                }
            });
            holder.tv_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nb.Status == 0){//处理被加用户 0等待同意 1被加同意 2拒绝
                        newPresenter.DealApplyFriend(holder.tv_agree, nb.FriendId, 2);//处理被加用户 0等待同意 1被加同意 2拒绝
                    }
                }
            });
        }


    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_addfriend;
    }

    /**
     * ButterKnife fills the annotated fields on construction, and a tap on the whole row is
     * reported with its adapter position to mOnItemClickListener, if one is set.
     */
    public class NewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_content)
        TextView tv_content;
        @Nullable
        @BindView(R.id.tv_no)
        TextView tv_no;
        @Nullable
        @BindView(R.id.tv_agree)
        TextView tv_agree;

        public NewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
