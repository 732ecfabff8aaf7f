/*
 * Fills a ShuiokseeHolder's three view fields from a row view and clears them again on unbind.
 * After one unbind the binding is spent, and a second call throws.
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

public class ShuiokseeAdapter$ShuiokseeHolder_ViewBinding implements Unbinder {
  private ShuiokseeAdapter.ShuiokseeHolder target;

  @UiThread
  public ShuiokseeAdapter$ShuiokseeHolder_ViewBinding(ShuiokseeAdapter.ShuiokseeHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the layout leaves its field null instead of
    // failing here.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuiokseeAdapter.ShuiokseeHolder target = this.target;
    // Clearing this.target first is what makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
