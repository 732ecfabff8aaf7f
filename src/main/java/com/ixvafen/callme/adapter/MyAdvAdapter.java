/*
 * Lists AdvBean ads in a RecyclerView, and the type passed to the constructor decides how each
 * row's status line and buttons look. Binding fills the image, title, price, remark and end time
 * from the item, then applies the style for type 1, 2 or 3. The edit button opens SendAdvActivity
 * for that ad. The down and up buttons call MyAdvPresent.join_advert with the ad's belong_id and 2
 * or 1. Whole-row clicks go to the base adapter's listener with the row position.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.SendAdvActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.AdvBean;
import com.ixvafen.callme.presenter.MyAdvPresent;
import com.ixvafen.callme.utils.TextUtil;

public class MyAdvAdapter extends BaseAdapter<MyAdvAdapter.MyAdvHolder, AdvBean> {
  public MyAdvPresent advPresenter;
  /**
   * With any value other than 1, 2 or 3, the status and button views keep whatever state the
   * layout or an earlier bind left them in.
   */
  public int type;

  public MyAdvAdapter(Context context, MyAdvPresent advPresent, int type) {
    super(context);
    this.advPresenter = advPresent;
    this.type = type;
  }

  @Override
  public MyAdvHolder createVH(View itemView) {
    return new MyAdvHolder(itemView);
  }

  @Override
  public int provideItemLayoutId() {
    return R.layout.ui_item_myadv;
  }

  @Override
  public void onBindViewHolder(MyAdvHolder holder, int position) {
    // view type 1 is a data row
    if (holder.getItemViewType() == 1) {
      AdvBean bean = mData.get(position);
      if (bean == null) {
        return;
      }
      TextUtil.getImagePath(context, bean.img_index, holder.iv_image, 2);
      TextUtil.setText(holder.tv_title, bean.title);
      // The price gets a yuan sign in front, so a sell_price of 25 shows as ￥25; the end time is
      // followed by the word for expiry.
      TextUtil.setText(holder.tv_price, "￥" + bean.sell_price);
      TextUtil.setText(holder.tv_content, bean.remark);
      TextUtil.setText(holder.tv_time, bean.end_time + "到期");
      // Type 1 shows the status line, with the down and up buttons hidden. A state_p of 2 adds the
      // edit button and a rejection notice in theme_match; any other state_p shows the 24-hour
      // review notice in theme_blacker.
      if (type == 1) {
        TextUtil.setText(holder.tv_reason, bean.address);
        holder.tv_reason.setVisibility(View.VISIBLE);
        holder.tv_down.setVisibility(View.GONE);
        holder.tv_up.setVisibility(View.GONE);
        if (bean.state_p == 2) {
          holder.tv_again_edit.setVisibility(View.VISIBLE);
          holder.tv_reason.setTextColor(context.getResources().getColor(R.color.theme_match));
          TextUtil.setText(holder.tv_reason, "很抱歉，您的审核未通过，请重新编辑。广告费用自动退回钱包。");
        } else {
          holder.tv_again_edit.setVisibility(View.GONE);
          holder.tv_reason.setTextColor(context.getResources().getColor(R.color.theme_blacker));
          TextUtil.setText(holder.tv_reason, "系统会在24小时内进行审核。");
        }
      } else if (type == 2) {
        holder.tv_reason.setVisibility(View.VISIBLE);
        holder.tv_down.setVisibility(View.GONE);
        holder.tv_up.setVisibility(View.GONE);
        holder.tv_again_edit.setVisibility(View.VISIBLE);
        holder.tv_reason.setTextColor(context.getResources().getColor(R.color.theme_blacker));
        TextUtil.setText(holder.tv_reason, "浏览人数：" + bean.see_num + "人");
      } else if (type == 3) {
        // INVISIBLE hides the status line but keeps its space, unlike the GONE used for the other
        // views.
        holder.tv_reason.setVisibility(View.INVISIBLE);
        holder.tv_down.setVisibility(View.GONE);
        holder.tv_up.setVisibility(View.GONE);
        holder.tv_again_edit.setVisibility(View.VISIBLE);

      }
      // Listeners are set again on every bind, so a recycled row acts on its current bean and not
      // the one it showed before.
      holder.tv_again_edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The ad's id and this adapter's type reach SendAdvActivity as the extras "id" and
          // "type".
          context.startActivity(new Intent(context, SendAdvActivity.class).putExtra("id", bean.id).putExtra("type", type));
        }
      });
      holder.tv_down.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // This button passes belong_id rather than id, with 2, while the up button passes 1.
          advPresenter.join_advert(bean.belong_id, 2);
        }
      });
      holder.tv_up.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          advPresenter.join_advert(bean.belong_id, 1);
        }
      });
    }
  }


  public class MyAdvHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.iv_image)
    @Nullable
    ImageView iv_image;
    @BindView(R.id.tv_title)
    @Nullable
    TextView tv_title;
    @BindView(R.id.tv_price)
    @Nullable
    TextView tv_price;
    @BindView(R.id.tv_content)
    @Nullable
    TextView tv_content;
    @BindView(R.id.tv_time)
    @Nullable
    TextView tv_time;
    @BindView(R.id.tv_reason)
    @Nullable
    TextView tv_reason;
    @BindView(R.id.tv_down)
    @Nullable
    TextView tv_down;
    @BindView(R.id.tv_again_edit)
    @Nullable
    TextView tv_again_edit;
    @BindView(R.id.tv_up)
    @Nullable
    TextView tv_up;

    public MyAdvHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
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
