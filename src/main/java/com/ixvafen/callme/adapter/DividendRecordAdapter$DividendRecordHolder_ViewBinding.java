/*
 * Binds the description, time and amount views of a dividend record row to a DividendRecordHolder,
 * and nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class DividendRecordAdapter$DividendRecordHolder_ViewBinding implements Unbinder {
  private DividendRecordAdapter.DividendRecordHolder target;

  @UiThread
  public DividendRecordAdapter$DividendRecordHolder_ViewBinding(DividendRecordAdapter.DividendRecordHolder target,
      View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the layout leaves that field null.
    target.tv_type = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DividendRecordAdapter.DividendRecordHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
