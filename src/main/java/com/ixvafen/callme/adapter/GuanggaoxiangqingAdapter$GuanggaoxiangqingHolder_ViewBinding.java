/*
 * Connects GuanggaoxiangqingHolder's single gg_guige text field to its view under a row's root,
 * and clears it on unbind. The lookup is optional, so a layout without gg_guige leaves the field
 * null. unbind may be called once; a second call throws.
 */
package com.ixvafen.callme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class GuanggaoxiangqingAdapter$GuanggaoxiangqingHolder_ViewBinding implements Unbinder {
  private GuanggaoxiangqingAdapter.GuanggaoxiangqingHolder target;

  @UiThread
  public GuanggaoxiangqingAdapter$GuanggaoxiangqingHolder_ViewBinding(
      GuanggaoxiangqingAdapter.GuanggaoxiangqingHolder target, View source) {
    this.target = target;

    target.gg_guige = Utils.findOptionalViewAsType(source, R.id.gg_guige, "field 'gg_guige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanggaoxiangqingAdapter.GuanggaoxiangqingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gg_guige = null;
  }
}
