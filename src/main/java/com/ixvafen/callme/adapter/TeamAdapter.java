/*
 * Shows TeamBean entries as rows with a name, a second text line and an avatar. Each bind copies
 * username, birthday and avatar into the holder's views. A tap anywhere on a row goes to
 * mOnItemClickListener with the row's current adapter position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.TeamBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class TeamAdapter extends BaseAdapter<TeamAdapter.TeamHolder, TeamBean> {
    public int type;

    public TeamAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public TeamHolder createVH(View itemView) {
        return new TeamHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TeamHolder holder, int position) {
        // Only view type 1 rows are filled. Entries must be non-null, because their fields are
        // read without a check.
        if (holder.getItemViewType() == 1) {
            //处理内容部分...
            TeamBean bean = mData.get(position);
                TextUtil.setText(holder.tv_name, bean.username);
                // The birthday value is shown in the tv_time view.
                TextUtil.setText(holder.tv_time, bean.birthday);
                TextUtil.getImagePath(context, bean.avatar, holder.iv_head, 1);

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_wodehaoyou;
    }

    public class TeamHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_head)
    @Nullable
    ImageView iv_head;
    @BindView(R.id.tv_time)
    @Nullable
    TextView tv_time;
    @BindView(R.id.tv_name)
    @Nullable
    TextView tv_name;

    public TeamHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the three fields through the generated TeamHolder binding.
        ButterKnife.bind(this, itemView);

        // The holder is its own click listener and forwards every row tap to the adapter's
        // listener.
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
