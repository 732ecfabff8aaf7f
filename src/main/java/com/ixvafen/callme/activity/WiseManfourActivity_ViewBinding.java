/*
 * Butter Knife binding for WiseManfourActivity. It finds dr_xyb under the window's decor view and
 * forwards its clicks, debounced, to message. unbind detaches the listener and drops both
 * references.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class WiseManfourActivity_ViewBinding implements Unbinder {
  private WiseManfourActivity target;

  private View drXybView;

  @UiThread
  public WiseManfourActivity_ViewBinding(WiseManfourActivity target) {
    // Binds against the window's decor view, so dr_xyb must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WiseManfourActivity_ViewBinding(final WiseManfourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no dr_xyb view, rather than leaving a null listener
    // target.
    view = Utils.findRequiredView(source, R.id.dr_xyb, "method 'message'");
    drXybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    drXybView.setOnClickListener(null);
    drXybView = null;
  }
}
