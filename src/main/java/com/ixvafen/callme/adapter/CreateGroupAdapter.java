/*
 * Lists friends with a selection mark so the user can pick several of them. The isSelected flag on
 * each FriendBean holds the selection. Bind draws the mark from that flag, and the mark's click
 * handler counts the selected beans in the whole list, toggles this bean within a limit and sends
 * a local broadcast. Type 0 allows up to 100 selections and broadcasts
 * android.intent.action.CREAREGROUP. Any other type allows 10, and its toast names them
 * administrators; that mode broadcasts android.intent.action.GROUPVIP.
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

public class CreateGroupAdapter extends BaseAdapter<CreateGroupAdapter.CreateGroupHolder, FriendBean> {
    /**
     * 0 selects the 100-limit CREAREGROUP mode; any other value selects the 10-limit GROUPVIP
     * mode.
     */
    public int type = 0;
    public CreateGroupAdapter(Context context, int type) {
        super(context);
        this.type = type;
        setShowFooter(false);
    }

    @Override
    public void onBindViewHolder(CreateGroupHolder holder, int position) {
        // Only holders of view type 1 are filled, and a null bean leaves the row untouched.
        if (holder.getItemViewType() == 1) {
            final FriendBean dynamic = mData.get(position);
            if (dynamic == null) {
                return;
            }
            // The mark is redrawn from isSelected on every bind, because a recycled holder may
            // still show the previous row's state.
            if (dynamic.isSelected) {
                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
            } else {
                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
            }
            // The handler keeps this row's bean and holder and changes the image directly; it does
            // not notify the adapter of the change.
            holder.iv_select.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Counts selected beans across all of mData, including rows scrolled off
                    // screen, before this bean is toggled.
                    int selectedCount = 0;
                    for (int i = 0; i < mData.size(); i++) {
                        FriendBean dynamicBean = mData.get(i);
                        if (dynamicBean.isSelected) {
                            selectedCount++;
                        }
                    }
                    if (type == 0) {
                        // Below the limit any toggle is allowed. With 99 selected, selecting one
                        // more gives 100, and after that a tap on an unselected row falls to the
                        // else branch.
                        if (selectedCount < 100) {
                            dynamic.isSelected = !dynamic.isSelected;
                            if (dynamic.isSelected) {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                            } else {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                            }
                            Intent intent = new Intent("android.intent.action.CREAREGROUP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } else {
                            // At the limit only deselection goes through: a selected bean is
                            // cleared and shown with xuanze_0, and an unselected one is refused
                            // with a toast saying at most 100 can be chosen.
                            if (dynamic.isSelected) {
                                dynamic.isSelected = !dynamic.isSelected;
                                if (dynamic.isSelected) {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                                } else {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                                }
                                Intent intent = new Intent("android.intent.action.CREAREGROUP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            } else {
                                ToolsUtils.toast(context, "最多选择100人");
                            }
                        }
                    } else {
                        // Other types follow the same scheme, with a limit of 10 and the GROUPVIP
                        // action; with 10 selected, only deselection is accepted.
                        if (selectedCount < 10) {
                            dynamic.isSelected = !dynamic.isSelected;
                            if (dynamic.isSelected) {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                            } else {
                                holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                            }
                            Intent intent = new Intent("android.intent.action.GROUPVIP");
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } else {
                            if (dynamic.isSelected) {
                                dynamic.isSelected = !dynamic.isSelected;
                                if (dynamic.isSelected) {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_1);
                                } else {
                                    holder.iv_select.setImageResource(R.mipmap.xuanze_0);
                                }
                                Intent intent = new Intent("android.intent.action.GROUPVIP");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            } else {
                                // Toast saying at most 10 administrators can be set; the bean
                                // stays unselected.
                                ToolsUtils.toast(context, "最多设置10个管理员");
                            }
                        }
                    }
                }
            });
            // remark_name takes priority; otherwise the username of other_xiang is shown.
            // other_xiang must be non-null, since the avatar line below also reads it.
            if (!StringUtil.isEmpty(dynamic.remark_name)) {
                TextUtil.setText(holder.tv_name, dynamic.remark_name);
            } else {
                TextUtil.setText(holder.tv_name, dynamic.other_xiang.username);
            }
            // The last argument, 6, is passed through to TextUtil.getImagePath; ExclusiveAdapter
            // passes 1 for its avatars.
            TextUtil.getImagePath(context, dynamic.other_xiang.avatar, holder.iv_head, 6);
        }
    }

    @Override
    public CreateGroupHolder createVH(View view) {
        return new CreateGroupHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_create_group;
    }

    public class CreateGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;

        public CreateGroupHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener receives getAdapterPosition(), which can be NO_POSITION (-1) during
            // removal or before layout.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
