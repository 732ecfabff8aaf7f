/*
 * Lists ProcessedBean entries in a RecyclerView, creating one ProcessedHolder per row and filling
 * it from BaseAdapter's mData. Binding writes the bean's name and jine into gg_name and gg_jine,
 * and makes gg_xiangqing start GuanggaoxiangqingActivity. A tap on the rest of the row goes
 * through the holder to the shared item-click listener, with the row's position at tap time.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.GuanggaoxiangqingActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.ProcessedBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class ProcessedAdapter extends BaseAdapter<ProcessedAdapter.ProcessedHolder, ProcessedBean> {
	public int type;

	public ProcessedAdapter(Context context) {
		super(context);
		setShowFooter(false);  //<----------------这里设置是否有尾巴
	}

	@Override
	public ProcessedHolder createVH(View view) {
		return new ProcessedHolder(view);
	}

	@Override
	public void onBindViewHolder(ProcessedHolder holder, final int position) {
		// Only rows of view type 1 are filled; this method does nothing for other types.
		if(holder.getItemViewType()==1){
			ProcessedBean bean = mData.get(position);
			TextUtil.setText(holder.gg_name,bean.getName());
			TextUtil.setText(holder.gg_jine,bean.getJine());
			// The listener is replaced on each bind so a recycled holder never keeps one from an
			// earlier row; it uses no row data, so every row starts GuanggaoxiangqingActivity the
			// same way, with no extras.
			holder.gg_xiangqing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent=new Intent(context, GuanggaoxiangqingActivity.class);
					context.startActivity(intent);
				}
			});
		}
	}

	@Override
	public int provideItemLayoutId() {
		// onBindViewHolder calls gg_xiangqing with no null check, so the layout returned here has
		// to contain that id.
		return R.layout.ui_item_yuyueguanliyichuli; //<---------这里设置item_layout布局
	}

	public class ProcessedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.gg_touxiang )
		@Nullable
		ImageView gg_touxiang;
		@BindView(R.id.gg_name)
		@Nullable
		TextView gg_name;
		@BindView(R.id.gg_jine )
		@Nullable
		TextView gg_jine;
		@BindView(R.id.gg_xingming )
		@Nullable
		TextView gg_xingming;
		@BindView(R.id.gg_tel )
		@Nullable
		TextView gg_tel;
		@BindView(R.id.gg_dadianhua )
		@Nullable
		ImageView gg_dadianhua;
		@BindView(R.id.gg_dizhi )
		@Nullable
		TextView gg_dizhi;
		@BindView(R.id.gg_liuyan )
		@Nullable
		TextView gg_liuyan;
		@BindView(R.id.gg_delete )
		@Nullable
		TextView gg_delete;
		@BindView(R.id.gg_xiangqing)
		@Nullable
		LinearLayout gg_xiangqing;
		public ProcessedHolder(View view) {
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
