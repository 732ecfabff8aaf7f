/*
 * Shows a list of contacts, each with a selection icon, a name and an avatar, and keeps the
 * selection in each bean's isSelected flag. The type field sets the limit and the broadcast
 * action. With type 0 up to 100 may be selected and CREAREGROUP is sent. With any other value the
 * limit is 10 and GROUPVIP is sent. Each tap counts the selected beans in mData again, and each
 * change is announced through LocalBroadcastManager so that an in-process receiver can react. Row
 * taps outside the icon go to mOnItemClickListener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ShuiokseeBean;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

public class ShuiokseeAdapter extends BaseAdapter<ShuiokseeAdapter.ShuiokseeHolder, ShuiokseeBean> {
    /**
     * Zero means the 100-entry limit with CREAREGROUP; every other value means the 10-entry limit
     * with GROUPVIP.
     */
    public int type =0;

    public ShuiokseeAdapter(Context context,int type) {
        super(context);
        this.type=type;
        setShowFooter(false);

    }

    @Override
    public ShuiokseeHolder createVH(View itemView) {
        return new ShuiokseeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShuiokseeHolder holder, int position) {
        // Only rows whose view type is 1 are bound here; other view types are left untouched.
        if (holder.getItemViewType() == 1) {
            //处理内容部分...
            final ShuiokseeBean bean = mData.get(position);
            // A null entry returns before the icon is set, so the row keeps whatever a recycled
            // holder last showed.
            if (bean == null) {
                return;
            }
            // The icon is set on every bind because holders are reused for other positions.
            if (bean.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
            } else {
                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
            }
            // The listener captures this bind's bean and holder, so a tap toggles the bean that
            // was bound most recently to this holder.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count includes the tapped bean if it is already selected, so num is the
                    // number selected before this tap.
                    int num=0;
                    for(int j=0;j<mData.size();j++){
                        if (mData.get(j).isSelected==true){
                            num++;
                        }
                    }
                    if (type==0){
                        // Below the limit any toggle is allowed. For example, with 99 selected,
                        // tapping an unselected row makes 100, and from then on the else branch
                        // applies.
                        if (num<100){
                            bean.isSelected = !bean.isSelected;
                            if (bean.isSelected) {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                            } else {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                            }
                            Intent intent = new Intent("android.intent.action.CREAREGROUP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }else {
                            // At the limit only deselecting is allowed, so after the toggle the
                            // flag is false and the empty icon is shown.
                            if (bean.isSelected==true){
                                bean.isSelected = !bean.isSelected;
                                if (bean.isSelected) {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                                } else {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                                }
                                Intent intent = new Intent("android.intent.action.CREAREGROUP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }else {
                                // An unselected row tapped at the limit stays unselected, and the
                                // toast is the only effect.
                                ToolsUtils.toast(context,"最多选择100人");
                            }
                        }
                    } else {
                        // Same rules as the type 0 branch, with a limit of 10 and the GROUPVIP
                        // action.
                        if (num<10){
                            bean.isSelected = !bean.isSelected;
                            if (bean.isSelected) {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                            } else {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                            }
                            Intent intent = new Intent("android.intent.action.GROUPVIP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }else {
                            if (bean.isSelected==true){
                                bean.isSelected = !bean.isSelected;
                                if (bean.isSelected) {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                                } else {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                                }
                                Intent intent = new Intent("android.intent.action.GROUPVIP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }else {
                                ToolsUtils.toast(context,"最多设置10个管理员");
                            }
                        }
                    }

                }
            });
            TextUtil.setText(holder.tv_name, bean.remark_name);
            // The avatar comes from the nested other_xiang object, which must be non-null for
            // every bound bean.
            TextUtil.getImagePath(context, bean.other_xiang.avatar, holder.iv_head, 6);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }

    public class ShuiokseeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_select)
        @Nullable
        ImageView iv_select;
        @BindView(R.id.iv_head)
        @Nullable
        ImageView iv_head;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tv_name;

        public ShuiokseeHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields through the generated ShuiokseeHolder binding, so
            // any of them may be null if the layout lacks that id.
            ButterKnife.bind(this, itemView);
            // iv_select has its own click listener, so taps on it are handled there and are not
            // delivered to this row listener.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The item listener is optional; without one, row taps do nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
