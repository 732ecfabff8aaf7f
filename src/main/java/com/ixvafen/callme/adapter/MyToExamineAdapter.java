/*
 * Fills ui_item_myxueyuan rows from MyToExamineBean entries held in the inherited mData, showing a
 * name, a level and score line, and an avatar. Row taps are forwarded by each holder to the
 * inherited mOnItemClickListener with the adapter position.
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
import com.ixvafen.callme.beans.MyToExamineBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class MyToExamineAdapter extends BaseAdapter<MyToExamineAdapter.MyToExamineHolder, MyToExamineBean> {
       public int type;
    public MyToExamineAdapter( Context context) {
        super(context);
        setShowFooter(false);
    }



    @Override
    public MyToExamineHolder createVH(View view) {
        return new MyToExamineHolder(view);
    }

    @Override
    public void onBindViewHolder(MyToExamineHolder holder, int position) {
        // Only holders of view type 1 are filled. xy_shijian and xy_neirong are bound but never
        // set here, so they keep the layout's own content.
        if (holder.getItemViewType() == 1) {
            MyToExamineBean bean=mData.get(position);
            TextUtil.setText(holder.xy_name,bean.username);
            // Builds the level line from two fields, e.g. score_xin 3 and score_fen 85 give "LV.3
            // 85分".
            TextUtil.setText(holder.xy_jibie,"LV."+bean.score_xin+" "+bean.score_fen+ "分");
            TextUtil.getImagePath(context,bean.avatar,holder.xy_touxiang,2);
        }
    }
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myxueyuan;
    }

    /**
     * The Nullable used here is the RxJava one; ButterKnife accepts any annotation named Nullable,
     * and the binding class shown does use optional lookups for these fields.
     */
    public class MyToExamineHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.xy_touxiang)
        @Nullable
        ImageView xy_touxiang;
        @BindView(R.id.xy_name)
        @Nullable
        TextView xy_name;
        @BindView(R.id.xy_shijian)
        @Nullable
        TextView xy_shijian;
        @BindView(R.id.xy_neirong)
        @Nullable
        TextView xy_neirong;
        @BindView(R.id.xy_jibie)
        @Nullable
        TextView xy_jibie;
        public MyToExamineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while no listener is registered; the position may be
            // RecyclerView.NO_POSITION if the row was just removed.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
