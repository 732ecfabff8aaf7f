/*
 * Shows a list of LocalMedia images, loading each item's path through GlideLoadUtils into the
 * row's ivImg. Taps on the image and on iv_delete are not handled here: they pass the row position
 * to the IOnImageAction given at construction, so the owning screen decides how to view or remove
 * an image. Nothing in this class removes the item from mData. A tap on the rest of the row goes
 * to BaseAdapter's item-click listener.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.utils.GlideLoadUtils;

public class RelseaseAdapter extends BaseAdapter<RelseaseAdapter.RelseaseHolder, LocalMedia> {
    /*填入内容的时候 注意他的泛型*/

    public RelseaseAdapter(Context context, IOnImageAction iOnImageAction) {
        super(context);
        setShowFooter(false);  //<----------------这里设置是否有尾巴
        // Stored before any row can be bound, since both image click handlers call through it.
        this.mIOnImageAction = iOnImageAction;
    }

    @Override
    public RelseaseAdapter.RelseaseHolder createVH(View view) {
        return new RelseaseHolder(view);
    }

    @Override
    public void onBindViewHolder(final RelseaseAdapter.RelseaseHolder holder, final int position) {
        // Only rows of view type 1 get an image and click handlers.
        if(holder.getItemViewType()==1){
            GlideLoadUtils.getInstance().glideLoad(context,mData.get(position).getPath(),holder.ivImg,3);//获得图片路径
            // Both listeners report the position captured when the row was bound, not
            // getAdapterPosition. They are replaced on each bind, so a recycled holder reports its
            // new row.
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //照片查看
                    mIOnImageAction.onImageSee(position);
                }
            });
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //删除图片
                    mIOnImageAction.onImageDelete(position);
                }
            });

        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_imagetwo; //<---------这里设置item_layout布局
    }

    /**
     * Implemented by the screen that owns the list; pos is the row index passed in when the
     * image's row was bound.
     */
    public interface IOnImageAction {
        void onImageDelete(int pos);

        void onImageSee(int pos);
    }

    private IOnImageAction mIOnImageAction;

    /**
     * Left package-private; the generated binding class sits in the same package and writes these
     * fields directly.
     */
    class RelseaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_img)
        @Nullable
        ImageView ivImg;


        @BindView(R.id.iv_delete)
        @Nullable
        ImageView iv_delete;

        public RelseaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
