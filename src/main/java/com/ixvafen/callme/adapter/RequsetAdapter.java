/*
 * Lists UserBean entries with a yes and a no control per row and hands the choice to
 * RequsetPresenter.RuQun. Binding fills the head image and name, then wires tv_yes to call RuQun
 * with the user's id and 1, and tv_no with the id and 2. The id of the last tapped row is also
 * left in the public UserId field. A tap elsewhere on the row goes to BaseAdapter's item-click
 * listener.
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
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.presenter.RequsetPresenter;
import com.ixvafen.callme.utils.TextUtil;

public class RequsetAdapter extends BaseAdapter<RequsetAdapter.RequsetHolder, UserBean> {
	public RequsetPresenter requsetPresenter;
	/**
	 * Holds the id of the user whose yes or no control was tapped most recently; it stays null
	 * until the first such tap.
	 */
	public String UserId;

	public RequsetAdapter(Context context, RequsetPresenter requsetPresenter) {
		super(context);
		this.requsetPresenter = requsetPresenter;
		setShowFooter(false);  //<----------------这里设置是否有尾巴
	}

	@Override
	public RequsetHolder createVH(View view) {
		return new RequsetHolder(view);
	}

	@Override
	public void onBindViewHolder(RequsetHolder holder, final int position) {
	// Only rows of view type 1 are filled.
	if(holder.getItemViewType()==1) {
		final UserBean nb=mData.get(position);
		// A null entry in mData ends the bind before nb.avatar or nb.id would be read.
		if(nb==null){
			return;
		}
		// Avatar and name are filled whatever the state, so a recycled holder shows this row's user.
		TextUtil.getImagePath(context, nb.avatar, holder.iv_head, 6);
		TextUtil.setText(holder.tv_name, nb.username);
		// Both handlers copy nb.id into UserId before calling RuQun, so either button overwrites
		// it. Each bind replaces them, so a recycled holder acts on the user it now shows.
		holder.tv_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserId = nb.id;
				requsetPresenter.RuQun(UserId, 1);
			}
		});
		holder.tv_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserId = nb.id;
				requsetPresenter.RuQun(UserId, 2);
			}
		});
	}
	}

	@Override
	public int provideItemLayoutId() {
		return R.layout.ui_item_ruqun; //<---------这里设置item_layout布局
	}

	public class RequsetHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.iv_head )
		@Nullable
		ImageView iv_head;
		@BindView(R.id.tv_name )
		@Nullable
		TextView tv_name;
		@BindView(R.id.tv_zhunbei)
		@Nullable
		TextView tv_zhunbei;
		@BindView(R.id.tv_yes )
		@Nullable
		TextView tv_yes;
		@BindView(R.id.tv_no )
		@Nullable
		TextView tv_no;
		public RequsetHolder(View view) {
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
