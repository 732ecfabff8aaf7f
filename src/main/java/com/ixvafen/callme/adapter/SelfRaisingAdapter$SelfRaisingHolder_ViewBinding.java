/*
 * Fills the name, tel, address, tv_jili and ll_address view fields of a
 * SelfRaisingAdapter.SelfRaisingHolder by id from a row view. unbind() drops the holder reference
 * and then nulls all five fields, so a second call throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SelfRaisingAdapter$SelfRaisingHolder_ViewBinding implements Unbinder {
  private SelfRaisingAdapter.SelfRaisingHolder target;

  @UiThread
  public SelfRaisingAdapter$SelfRaisingHolder_ViewBinding(
      SelfRaisingAdapter.SelfRaisingHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tel = Utils.findOptionalViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_jili = Utils.findOptionalViewAsType(source, R.id.tv_jili, "field 'tv_jili'", TextView.class);
    // ll_address is bound here like the text views, but SelfRaisingAdapter's bind step only writes
    // to the four TextViews.
    target.ll_address = Utils.findOptionalViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfRaisingAdapter.SelfRaisingHolder target = this.target;
    // Reading the target into a local before clearing it lets the method null the field first and
    // still reach the holder's views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_tel = null;
    target.tv_address = null;
    target.tv_jili = null;
    target.ll_address = null;
  }
}
