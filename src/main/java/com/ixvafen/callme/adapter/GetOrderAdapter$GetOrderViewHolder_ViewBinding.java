/*
 * Binds the six optional views of a GetOrderAdapter row holder to its fields by resource id, and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the expected widget type. Because the lookups are optional, a missing id leaves the field null
 * instead of failing. unbind drops the stored holder first, so a second call throws
 * IllegalStateException.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GetOrderAdapter$GetOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private GetOrderAdapter.GetOrderViewHolder target;

  @UiThread
  public GetOrderAdapter$GetOrderViewHolder_ViewBinding(GetOrderAdapter.GetOrderViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findOptionalViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGetOrder = Utils.findOptionalViewAsType(source, R.id.tv_get_order, "field 'tvGetOrder'", TextView.class);
    target.tvDemand = Utils.findOptionalViewAsType(source, R.id.tv_demand, "field 'tvDemand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderAdapter.GetOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUsername = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvGetOrder = null;
    target.tvDemand = null;
  }
}
