/*
 * Fills nine view fields of a ServicePriceAdapter.ServicePriceViewHolder by id from a row view,
 * and nulls them in unbind(). unbind() drops its holder reference first, so a second call throws
 * instead of clearing twice. Every lookup is optional, so an id missing from the layout leaves its
 * field null.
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

public class ServicePriceAdapter$ServicePriceViewHolder_ViewBinding implements Unbinder {
  private ServicePriceAdapter.ServicePriceViewHolder target;

  @UiThread
  public ServicePriceAdapter$ServicePriceViewHolder_ViewBinding(
      ServicePriceAdapter.ServicePriceViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUsername = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The tvTime field is looked up under the id tv_times, so the field name and the id differ
    // here. This lookup and the holder's annotation must be kept matched if either is renamed.
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    // tvGetOrder, tvDemand and tvAddress are bound here, but ServicePriceAdapter's bind step does
    // not write to them.
    target.tvGetOrder = Utils.findOptionalViewAsType(source, R.id.tv_get_order, "field 'tvGetOrder'", TextView.class);
    target.tvDemand = Utils.findOptionalViewAsType(source, R.id.tv_demand, "field 'tvDemand'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIgnore = Utils.findOptionalViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
    target.tvAgree = Utils.findOptionalViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePriceAdapter.ServicePriceViewHolder target = this.target;
    // Throwing on a null target makes a repeated unbind() call fail loudly rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUsername = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvGetOrder = null;
    target.tvDemand = null;
    target.tvPrice = null;
    target.tvIgnore = null;
    target.tvAgree = null;
  }
}
