/*
 * Binds the seven views of one nearby-provider row to a NearShopAdapter.NearShopHolder and later
 * clears them. The constructor finds each id within the row view and stores it in the matching
 * holder field. unbind() nulls all of those fields and forgets the target, so only the first call
 * succeeds.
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

public class NearShopAdapter$NearShopHolder_ViewBinding implements Unbinder {
  private NearShopAdapter.NearShopHolder target;

  @UiThread
  public NearShopAdapter$NearShopHolder_ViewBinding(NearShopAdapter.NearShopHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional: an id absent from the inflated layout gives a null field rather
    // than an exception, matching the holder's @Nullable declarations.
    target.iv_icon = Utils.findOptionalViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_username = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_distance = Utils.findOptionalViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_daohang = Utils.findOptionalViewAsType(source, R.id.tv_daohang, "field 'tv_daohang'", TextView.class);
    target.tv_type = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_demand = Utils.findOptionalViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShopAdapter.NearShopHolder target = this.target;
    // The target is cleared on the first unbind(), so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_username = null;
    target.tv_address = null;
    target.tv_distance = null;
    target.tv_daohang = null;
    target.tv_type = null;
    target.tv_demand = null;
  }
}
