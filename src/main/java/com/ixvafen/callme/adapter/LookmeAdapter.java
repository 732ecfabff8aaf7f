/*
 * Lists LookmeBean records in a RecyclerView, each row showing an avatar, a user name, a caozuo
 * text and an addtime value. The base adapter holds the items in mData and the item click
 * listener, while this class supplies the row layout and holders and switches the footer off.
 * Holders pass row clicks back with their current adapter position.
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
import com.ixvafen.callme.beans.LookmeBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

public class LookmeAdapter extends BaseAdapter<LookmeAdapter.LookmeHolder, LookmeBean> {
  public LookmeAdapter(Context context) {
    super(context);
    setShowFooter(false);
  }

  @Override
  public LookmeHolder createVH(View itemView) {
    return new LookmeHolder(itemView);
  }

  @Override
  public int provideItemLayoutId() {
    return R.layout.ui_item_lookme;
  }

  @Override
  public void onBindViewHolder(LookmeHolder holder, int position) {
    // view type 1 is a data row
    if (holder.getItemViewType() == 1) {
      // There is no null check here, so every entry at a data position must be non-null.
      LookmeBean bean = mData.get(position);
      TextUtil.setText(holder.kw_name,bean.username);
      TextUtil.setText(holder.kw_caozuo,bean.caozuo);
      TextUtil.setText(holder.kw_time,bean.addtime);
      // The avatar is loaded into kw_touxiang through TextUtil with the adapter's context and the
      // fixed argument 6, whose effect is decided by TextUtil.
      TextUtil.getImagePath(context,bean.avatar,holder.kw_touxiang,6);
    }
  }


  public class LookmeHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @BindView(R.id.kw_touxiang)
    @Nullable
    ImageView kw_touxiang;
    @BindView(R.id.kw_name)
    @Nullable
    TextView kw_name;
    @BindView(R.id.kw_caozuo)
    @Nullable
    TextView kw_caozuo;
    @BindView(R.id.kw_time)
    @Nullable
    TextView kw_time;
    public LookmeHolder(View itemView) {

      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
      // The listener is read when the click happens, so a listener set after binding still
      // receives clicks.
      if (mOnItemClickListener != null) {
        mOnItemClickListener.onItemClick(v, getAdapterPosition());
      }
    }
  }
}
