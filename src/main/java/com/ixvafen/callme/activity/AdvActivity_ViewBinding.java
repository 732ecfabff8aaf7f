/*
 * Butter Knife binding for AdvActivity. It binds the empty-state layout and connects three buttons
 * to onViewClicked through debounced listeners. unbind clears the field and all three listeners.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class AdvActivity_ViewBinding implements Unbinder {
  private AdvActivity target;

  private View view7f090850;

  private View view7f09088a;

  private View view7f0908d6;

  @UiThread
  public AdvActivity_ViewBinding(AdvActivity target) {
    // Searches from the window's decor view, which must already contain the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvActivity_ViewBinding(final AdvActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or that view is not a LinearLayout.
    target.ll_kong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'll_kong'", LinearLayout.class);
    // All three buttons share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_my_adv, "method 'onViewClicked'");
    view7f090850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_adv, "method 'onViewClicked'");
    view7f09088a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yue_adv, "method 'onViewClicked'");
    view7f0908d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvActivity target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_kong = null;

    // Each listener is removed, so none of the three views keeps the activity reachable after
    // unbinding.
    view7f090850.setOnClickListener(null);
    view7f090850 = null;
    view7f09088a.setOnClickListener(null);
    view7f09088a = null;
    view7f0908d6.setOnClickListener(null);
    view7f0908d6 = null;
  }
}
