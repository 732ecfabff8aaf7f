/*
 * Finds the select icon, head image and name text of a YaoQingAdapter holder in the row view,
 * stores them on the holder, and nulls them in unbind. Missing ids leave a field null. Calling
 * unbind a second time throws, because the kept target has been cleared.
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

public class YaoQingAdapter$YaoQingHolder_ViewBinding implements Unbinder {
  private YaoQingAdapter.YaoQingHolder target;

  @UiThread
  public YaoQingAdapter$YaoQingHolder_ViewBinding(YaoQingAdapter.YaoQingHolder target, View source) {
    this.target = target;

    // An optional lookup, so an absent id gives a null field instead of an exception.
    target.iv_select = Utils.findOptionalViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_head = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findOptionalViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingAdapter.YaoQingHolder target = this.target;
    // A repeated unbind is caught here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.iv_head = null;
    target.tv_name = null;
  }
}
