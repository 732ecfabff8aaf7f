/*
 * Links TravelActivity's ll_chuxing view to its message method through a debounced click listener,
 * and keeps the view so unbind can detach the listener. The view is looked up under the activity's
 * decor view and must exist, otherwise binding throws. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  private View llChuxingView;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_chuxing, "method 'message'");
    llChuxingView = view;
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
    // target doubles as the released flag and is cleared before the listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llChuxingView.setOnClickListener(null);
    llChuxingView = null;
  }
}
