/*
 * Fills the selection icon, head image and name views of a SelectAdapter.SelectHolder by id from a
 * row view. unbind() drops the holder reference and then nulls those fields, so calling it twice
 * throws.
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

public class SelectAdapter$SelectHolder_ViewBinding implements Unbinder {
  private SelectAdapter.SelectHolder target;

  @UiThread
  public SelectAdapter$SelectHolder_ViewBinding(SelectAdapter.SelectHolder target, View source) {
    this.target = target;

    // The lookup is optional, so a missing iv_select id leaves the field null. SelectAdapter calls
    // methods on this field on every bind.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.SelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
