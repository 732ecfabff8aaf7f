/*
 * Shows the replies under a comment as lines of HTML-styled text, and lets a tap on a reply ask
 * for a new reply to that reply's author. Each row's text is built from the bean's names and
 * content. A tap on the row body sends a local broadcast with action
 * android.intent.action.PINGLUN, carrying the comment id given to the constructor, the reply's
 * author and a fixed position of 2. Taps on the item view outside that body go to the base
 * adapter's mOnItemClickListener with the adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

public class CommentSonAdapter extends BaseAdapter<CommentSonAdapter.CommentSonHolder, DynamicBean.PicListsBean> {
    /**
     * Comment id, sent as the "id" extra in every reply broadcast from this adapter.
     */
    public String Id;
    /**
     * Compared with each reply's other_id to choose between the two-name and one-name text forms.
     */
    public String userId;
    public int type;
    public CommentSonAdapter(Context context, String Id, String userId, int type) {
        super(context);
        this.Id = Id;
        this.userId = userId;
        this.type = type;
    }
    @Override
    public CommentSonHolder createVH(View view) {
        return new CommentSonHolder(view);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_comment_son;
    }

    @Override
    public void onBindViewHolder(CommentSonHolder holder, int position) {
        // Only holders of view type 1 get text and a click handler; holders of other types are
        // left as they are.
        if (holder.getItemViewType() == 1) {
            final DynamicBean.PicListsBean dynamicBean = mData.get(position);
            if (dynamicBean != null) {
                String string;
                // The two-name form is used only when username2 is non-empty and other_id differs
                // from userId. For example, username "A", username2 "B" and content "hi" give
                // "A回复B：hi"; otherwise the text is "A：hi". other_id must be non-null whenever
                // username2 is non-empty, since equals is called on it.
                if (!StringUtil.isEmpty(dynamicBean.username2) && !dynamicBean.other_id.equals(userId)) {
                    string = "<font color='#043E8C'>" + dynamicBean.username + "</font>回复<font color='#043E8C'>" + dynamicBean.username2 + "：</font>" + dynamicBean.content;
                } else {
                    string = "<font color='#043E8C'>" + dynamicBean.username + "：</font>" + dynamicBean.content;
                }
                // Html.fromHtml turns the font tags into color spans, so the names take the fixed
                // color and the content keeps the view's own text color.
                holder.tv_content.setText(Html.fromHtml(string));
                
                // The listener is set again on every bind, replacing the one left by a recycled
                // row, so it always refers to the bean at the current position.
                holder.ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to oneself is refused with a toast saying a user cannot reply
                        // to themselves, and no broadcast is sent; UserUtil.getUser() must return
                        // a non-null user here.
                        if (dynamicBean.userid.equals(UserUtil.getUser().id)) {
                            ToolsUtils.toast(v.getContext(),"用户不可以回复自己");
                            return;
                        }
                        // The intent goes through LocalBroadcastManager, so only receivers
                        // registered in this app process for this action get it.
                        Intent intent = new Intent("android.intent.action.PINGLUN");
                        intent.putExtra("id", Id);
                        intent.putExtra("touserid", dynamicBean.userid);
                        intent.putExtra("name", dynamicBean.username);
                        intent.putExtra("position", 2);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                });
            }
        }
    }

    /**
     * Inner, non-static class, so its click handler can read the adapter's mOnItemClickListener.
     */
    public class CommentSonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.tv_content)
        TextView tv_content;
        @Nullable
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        public CommentSonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole item view forwards taps to onClick below. ll_content gets its own listener
            // at bind time, so taps inside it go to that listener instead.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed or before layout, and the listener receives that value unchanged.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
