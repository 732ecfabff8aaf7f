/*
 * Attaches a debouncing click listener to SetAnQuanActviity's ll_black view that calls message,
 * and detaches it on unbind.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SetAnQuanActviity_ViewBinding implements Unbinder {
  private SetAnQuanActviity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View llBlackView;

  @UiThread
  public SetAnQuanActviity_ViewBinding(SetAnQuanActviity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAnQuanActviity_ViewBinding(final SetAnQuanActviity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_black, "method 'message'");
    llBlackView = view;
    // DebouncingOnClickListener drops taps that come in too quickly after one it has just handled,
    // so BlackerActivity is not opened twice.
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
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the activity through the captured target.
    llBlackView.setOnClickListener(null);
    llBlackView = null;
  }
}
