/*
 * Shows a list of members awaiting review, each with an avatar, a name and two buttons. Tapping
 * the yes button sends the row's id with 1 to MyeExaminePresenter.ShenHe, and the no button sends
 * it with 2. Taps on the rest of the row go to the inherited item-click listener. The list footer
 * is turned off at construction.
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
import com.ixvafen.callme.beans.MyeExamineBean;
import com.ixvafen.callme.presenter.MyeExaminePresenter;
import com.ixvafen.callme.utils.TextUtil;

public class MyeExamineAdapter extends BaseAdapter<MyeExamineAdapter.MyeExamineHolder, MyeExamineBean> {
    public MyeExaminePresenter myeExaminePresenter;
    /**
     * Set from the tapped row's id just before each ShenHe call, so it holds the id of the last
     * row acted on, or null before any tap.
     */
    public String UserId;

    public MyeExamineAdapter(Context context, MyeExaminePresenter myeExaminePresenter) {
        super(context);
        this.myeExaminePresenter = myeExaminePresenter;
        setShowFooter(false);
    }

    @Override
    public MyeExamineHolder createVH(View v) {
        return new MyeExamineHolder(v);
    }

    @Override
    public void onBindViewHolder(MyeExamineHolder holder, int position) {
                    // Only rows of view type 1 are filled in. The adapter position indexes mData
                    // directly, with no offset, so position 0 reads the first bean.
                    if (holder.getItemViewType() == 1) {
                        MyeExamineBean nb = mData.get(position);
                        // A null entry leaves the row exactly as it was last bound.
                        if (nb == null) {
                            return;
                        }
                        TextUtil.getImagePath(context, nb.avatar, holder.iv_head, 6);
                        TextUtil.setText(holder.tv_name, nb.username);
                        // Listeners are set again on every bind because holders are recycled. Each
                        // listener captures this bind's nb, so a tap always acts on the bean the
                        // row currently shows.
                        holder.tv_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserId = nb.id;
                                myeExaminePresenter.ShenHe(UserId, 1);
                            }
                        });
                        holder.tv_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserId = nb.id;
                                myeExaminePresenter.ShenHe(UserId, 2);
                            }
                        });

                    }

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_ruqun;
    }

    /**
     * Row holder whose fields are filled by ButterKnife. A tap anywhere on the row reports its
     * adapter position to the outer adapter's mOnItemClickListener.
     */
    public class MyeExamineHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @BindView(R.id.tv_zhunbei)
        TextView tv_zhunbei;
        @Nullable
        @BindView(R.id.tv_yes)
        TextView tv_yes;
        @Nullable
        @BindView(R.id.tv_no)
        TextView tv_no;

        public MyeExamineHolder(View convertView) {
            super(convertView);
            // Runs the generated binding class, which fills the @BindView fields. It must run
            // before onBindViewHolder touches them.
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener registered, row taps are ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
