/*
 * Lets the user pick friends from a list, with a tick icon on each ui_item_label_group row.
 * Selection state lives in each FriendBean's isSelected flag in mData, so it survives row
 * recycling and the rows read it back on every bind. Mode 0 caps the selection at 100 and reports
 * changes with a CREAREGROUP local broadcast. Any other mode caps it at 10 and reports with
 * GROUPVIP. The broadcasts carry no extras, so receivers have to read the selection themselves.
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
import com.ixvafen.callme.beans.FriendBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;

/**
 * 标签
 *
 */
public class LabelChoiceUserAdapter extends BaseAdapter<LabelChoiceUserAdapter.LabelChoiceUserHolder, FriendBean> {
    /**
     * Any value other than 0 takes the administrator branch, not only 1.
     */
    public int type = 0;//0 群好友  1群管理员

    public LabelChoiceUserAdapter(Context context, int type) {
        super(context);
        this.type = type;
        setShowFooter(false);
    }

    @Override
    public LabelChoiceUserHolder createVH(View itemView) {
        return new LabelChoiceUserHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LabelChoiceUserHolder holder, int position) {
        // This local is the row's view type. Because its name hides the field, the selection mode
        // is read below as LabelChoiceUserAdapter.this.type.
        int type = holder.getItemViewType();
        if (type == 1) {
            FriendBean friendBean = mData.get(position);
            if (friendBean == null) {
                return;
            }
            // A new handler is installed on each bind and captures this friendBean and holder, so
            // the tap always acts on the friend the row currently shows.
            holder.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected count is recomputed from all of mData on every tap, so it
                    // always matches the flags and is never cached.
                    int size = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).isSelected) {
                            size++;
                        }
                    }
                    if (LabelChoiceUserAdapter.this.type == 0) {
                        //群好友
                        if (size >= 100) {
                            if (friendBean.isSelected) {
                                friendBean.isSelected = !friendBean.isSelected;
                                if (friendBean.isSelected) {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                                } else {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                                }
                                Intent intent = new Intent("android.intent.action.CREAREGROUP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            } else {
                                ToolsUtils.toast(context, "最多选择100人");
                            }
                        } else {
                            // Below the cap, the tap toggles freely. With 99 selected, ticking one
                            // more reaches 100, and the next unticked tap is refused.
                            friendBean.isSelected = !friendBean.isSelected;
                            if (friendBean.isSelected) {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                            } else {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                            }
                            // The broadcast is sent only when a flag actually changed, so
                            // receivers can recount after each change.
                            Intent intent = new Intent("android.intent.action.CREAREGROUP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    } else {
                        //设置管理员
                        if (size >= 10) {
                            if (friendBean.isSelected) {
                                friendBean.isSelected = !friendBean.isSelected;
                                if (friendBean.isSelected) {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                                } else {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                                }
                                Intent intent = new Intent("android.intent.action.GROUPVIP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            } else {
                                ToolsUtils.toast(context, "最多设置10个管理员");
                            }
                        } else {
                            friendBean.isSelected = !friendBean.isSelected;
                            if (friendBean.isSelected) {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                            } else {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                            }
                            // The GROUPVIP action tells administrator-mode receivers to recount,
                            // just as CREAREGROUP does for group members.
                            Intent intent = new Intent("android.intent.action.GROUPVIP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        }
                    }
                }
            });
            // The icon is set from the stored flag on every bind, so a recycled row never shows
            // another friend's state.
            if (friendBean.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
            } else {
                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
            }
            // A non-empty remark name takes priority over the account username.
            if (!StringUtil.isEmpty(friendBean.remark_name)) {
                TextUtil.setText(holder.tv_name,friendBean.remark_name);
            }else{
                // other_xiang must be non-null, because its avatar is read below in either case.
                TextUtil.setText(holder.tv_name,friendBean.other_xiang.username);
            }
            TextUtil.getImagePath(context, friendBean.other_xiang.avatar, holder.iv_head,6);
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_label_group;
    }

    public class LabelChoiceUserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;

        public LabelChoiceUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap anywhere on the row goes to the shared item listener, if one is set. Only the
            // select icon changes the selection.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
