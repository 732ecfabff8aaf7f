/*
 * Shows WeiZhiBean locations in a RecyclerView, one row per item with a name, an address and a
 * selection mark. The base adapter keeps the items in mData and the item click listener, while
 * this class names the row layout, builds holders and turns the footer off in its constructor.
 * Each holder reports a row click with its adapter position, and binding reads the item at the
 * same position.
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
import com.ixvafen.callme.base.WeiZhiBean;
import com.ixvafen.callme.utils.TextUtil;

public class LocationAdapter extends BaseAdapter<LocationAdapter.LocationHolder, WeiZhiBean> {
  public LocationAdapter(Context context) {
    super(context);
    setShowFooter(false);
  }

  @Override
  public LocationHolder createVH(View itemView) {
    return new LocationHolder(itemView);
  }

  @Override
  public int provideItemLayoutId() {
    return R.layout.ui_item_location;
  }

  @Override
  public void onBindViewHolder(LocationHolder holder, int position) {
    // view type 1 is a data row
    if (holder.getItemViewType() == 1) {
      WeiZhiBean bean = mData.get(position);
      // A null entry is skipped, and its row is not updated.
      if (bean == null) return;
      TextUtil.setText(holder.tv_name,bean.name);
      TextUtil.setText(holder.tv_address,bean.address);
      // Both branches must run on every bind because holders are reused; GONE rather than
      // INVISIBLE means an unselected mark takes no space.
      if (bean.isSelect){
        holder.iv_select.setVisibility(View.VISIBLE);
      }else {
        holder.iv_select.setVisibility(View.GONE);
      }


    }
  }


  public class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @BindView(R.id.tv_name)
    @Nullable
    TextView tv_name;
    @BindView(R.id.tv_address)
    @Nullable
    TextView tv_address;
    @BindView(R.id.iv_select)
    @Nullable
    ImageView iv_select;

    public LocationHolder(View itemView) {

      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // The position is read at click time, so it reflects moves made since binding; during layout
      // changes it can be RecyclerView.NO_POSITION (-1).
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onItemClick(v, getAdapterPosition());
      }
    }
  }
}
