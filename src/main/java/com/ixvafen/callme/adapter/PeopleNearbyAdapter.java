/*
 * Shows nearby users in a RecyclerView, creating one PeopleNearbyHolder per row and filling it
 * from the PeopleNearbyBean at that position in BaseAdapter's mData. Binding sets the sex icon,
 * name, distance line and picture, and makes ll_head open OtherActivity for that user. A tap on
 * the rest of the row goes through the holder to the shared item-click listener, if one is set.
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
import com.ixvafen.callme.activity.OtherActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.PeopleNearbyBean;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class PeopleNearbyAdapter extends BaseAdapter<PeopleNearbyAdapter.PeopleNearbyHolder, PeopleNearbyBean> {
	public int type;

	public PeopleNearbyAdapter(Context context) {
		super(context);
		setShowFooter(false);  //<----------------这里设置是否有尾巴
	}

	@Override
	public PeopleNearbyHolder createVH(View view) {
		return new PeopleNearbyHolder(view);
	}

	@Override
	public void onBindViewHolder(PeopleNearbyHolder holder, final int position) {
	// Only rows of view type 1 are filled; holders of any other type are left as they are.
	if(holder.getItemViewType()==1) {
		final PeopleNearbyBean nb = mData.get(position);
		// Putting the constant first means a null sex does not throw; any other value, null
		// included, gets the woman icon.
		if ("男".equals(nb.sex)) {
			holder.iv_sex.setImageResource(R.mipmap.nan);
		} else {
			holder.iv_sex.setImageResource(R.mipmap.woman);
		}
		TextUtil.setText(holder.fj_name, nb.username);
		TextUtil.setText(holder.fj_juli, "距您 " + StringUtil.distance(nb.juli));
		TextUtil.getImagePath(context, nb.avatar, holder.fj_touxiang, 6);
		// The listener is replaced on every bind, so a recycled holder opens the user it now shows
		// and not the one it was first bound to.
		holder.ll_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, OtherActivity.class).putExtra("friendid", nb.id).putExtra("from","附近的人");
				context.startActivity(intent);
			}
		});
	}
	}

	@Override
	public int provideItemLayoutId() {
		return R.layout.ui_item_peoplepearby; //<---------这里设置item_layout布局
	}

	public class PeopleNearbyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.fj_touxiang )
		@Nullable
		ImageView fj_touxiang;
		@BindView(R.id.fj_name)
		@Nullable
		TextView fj_name;
		@BindView(R.id.fj_juli)
		@Nullable
		TextView fj_juli;
		@BindView(R.id.iv_sex)
		@Nullable
		ImageView iv_sex;
		@BindView(R.id.ll_head)
		@Nullable
		LinearLayout ll_head;

		public PeopleNearbyHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			view.setOnClickListener(this);
		}

		/**
		 * getAdapterPosition is read at tap time, so it follows later inserts and removals;
		 * RecyclerView returns NO_POSITION (-1) while the row is not laid out.
		 */
		@Override
		public void onClick(View v) {
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(v, getAdapterPosition());
			}
		}
	}

}
