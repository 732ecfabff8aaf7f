/*
 * Fills a TuiJianHolder's select icon, index header, avatar and name views from a row view. Unbind
 * nulls them, and it may run only once.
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

public class TuiJianAdapter$TuiJianHolder_ViewBinding implements Unbinder {
  private TuiJianAdapter.TuiJianHolder target;

  @UiThread
  public TuiJianAdapter$TuiJianHolder_ViewBinding(TuiJianAdapter.TuiJianHolder target, View source) {
    this.target = target;

    // These are optional lookups, so an absent id leaves the field null.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_index = Utils.findOptionalViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv_avatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiJianAdapter.TuiJianHolder target = this.target;
    // Clearing the target before the fields means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.tv_index = null;
    target.iv_avatar = null;
    target.tv_name = null;
  }
}
