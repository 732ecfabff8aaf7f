/*
 * Binds the single ql_yaoqing field of RequsetActivity by id from the window's decor view, and
 * clears it on unbind. It attaches no listeners.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class RequsetActivity_ViewBinding implements Unbinder {
  private RequsetActivity target;

  @UiThread
  public RequsetActivity_ViewBinding(RequsetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequsetActivity_ViewBinding(RequsetActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without ql_yaoqing fails at bind time.
    target.ql_yaoqing = Utils.findRequiredViewAsType(source, R.id.ql_yaoqing, "field 'ql_yaoqing'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RequsetActivity target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ql_yaoqing = null;
  }
}
