/*
 * Connects a HongBaoHolder's three text fields to the views of one row and later releases them, as
 * a ButterKnife Unbinder. The constructor looks each view up by id inside the given source view.
 * unbind clears the fields and may run only once for each instance.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class HongBaoAdapter$HongBaoHolder_ViewBinding implements Unbinder {
  private HongBaoAdapter.HongBaoHolder target;

  @UiThread
  public HongBaoAdapter$HongBaoHolder_ViewBinding(HongBaoAdapter.HongBaoHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so a row layout without that id leaves the field null instead of
    // failing here.
    target.tv_type = Utils.findOptionalViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findOptionalViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findOptionalViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HongBaoAdapter.HongBaoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
