/*
 * Binds the single optional gg_guige text view of a GiftxiangqingAdapter row holder and clears it
 * on unbind. A second unbind throws IllegalStateException because the holder reference is already
 * null.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GiftxiangqingAdapter$GiftxiangqingHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null once unbind has run.
   */
  private GiftxiangqingAdapter.GiftxiangqingHolder target;

  @UiThread
  public GiftxiangqingAdapter$GiftxiangqingHolder_ViewBinding(
      GiftxiangqingAdapter.GiftxiangqingHolder target, View source) {
    this.target = target;

    target.gg_guige = Utils.findOptionalViewAsType(source, R.id.gg_guige, "field 'gg_guige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftxiangqingAdapter.GiftxiangqingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gg_guige = null;
  }
}
