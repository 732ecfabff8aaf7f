/*
 * Binds the single category text view of a DemandTypeViewHolder, and nulls it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class DemandTypeTopAdapter$DemandTypeViewHolder_ViewBinding implements Unbinder {
  private DemandTypeTopAdapter.DemandTypeViewHolder target;

  @UiThread
  public DemandTypeTopAdapter$DemandTypeViewHolder_ViewBinding(
      DemandTypeTopAdapter.DemandTypeViewHolder target, View source) {
    this.target = target;

    // An optional lookup, so a layout without tv_demand_type leaves tvDemandType null.
    target.tvDemandType = Utils.findOptionalViewAsType(source, R.id.tv_demand_type, "field 'tvDemandType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandTypeTopAdapter.DemandTypeViewHolder target = this.target;
    // The cleared target is the only marker that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDemandType = null;
  }
}
