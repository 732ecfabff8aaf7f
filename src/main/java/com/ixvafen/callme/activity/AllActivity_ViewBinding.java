/*
 * Connects AllActivity's ql_yaoqing field to the TextView with that id and clears the field again
 * on unbind.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AllActivity_ViewBinding implements Unbinder {
  private AllActivity target;

  @UiThread
  public AllActivity_ViewBinding(AllActivity target) {
    // Searches the whole window decor view for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllActivity_ViewBinding(AllActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not a TextView.
    target.ql_yaoqing = Utils.findRequiredViewAsType(source, R.id.ql_yaoqing, "field 'ql_yaoqing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ql_yaoqing = null;
  }
}
