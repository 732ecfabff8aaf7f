/*
 * Fills and clears the three text fields of an IncomeDetailsHolder through ButterKnife's Unbinder
 * contract. The constructor finds the type, time and money views by id under the row's root view
 * and stores the holder. unbind nulls those fields and drops the holder, so a second call fails.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class IncomeDetailsAdapter$IncomeDetailsHolder_ViewBinding implements Unbinder {
  private IncomeDetailsAdapter.IncomeDetailsHolder target;

  @UiThread
  public IncomeDetailsAdapter$IncomeDetailsHolder_ViewBinding(IncomeDetailsAdapter.IncomeDetailsHolder target,
      View source) {
    this.target = target;

    // Optional lookups return null for an id that is missing from the layout, so the holder has to
    // cope with null fields.
    target.tv_type = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailsAdapter.IncomeDetailsHolder target = this.target;
    // The holder reference is the only state, and it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
