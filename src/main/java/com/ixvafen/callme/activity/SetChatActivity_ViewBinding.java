/*
 * Wires the ll_beijing and ll_ziti views of SetChatActivity to its message method through
 * debouncing click listeners, keeps each view so the listener can be removed, and detaches both on
 * unbind.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SetChatActivity_ViewBinding implements Unbinder {
  private SetChatActivity target;

  private View llBeijingView;

  private View llZitiView;

  @UiThread
  public SetChatActivity_ViewBinding(SetChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChatActivity_ViewBinding(final SetChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_beijing, "method 'message'");
    llBeijingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    // Reuses the same local for the second view; both listeners call the same message method,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_ziti, "method 'message'");
    llZitiView = view;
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
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Both views lose their listeners, so neither keeps the activity reachable after unbind.
    llBeijingView.setOnClickListener(null);
    llBeijingView = null;
    llZitiView.setOnClickListener(null);
    llZitiView = null;
  }
}
