/*
 * ButterKnife binding for SelectusersActivity. It finds tx_new and tx_fanhui in the activity's
 * decor view and routes their clicks to target.message through debouncing listeners. unbind
 * detaches both listeners and drops every reference so that the activity can be collected.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class SelectusersActivity_ViewBinding implements Unbinder {
  private SelectusersActivity target;

  private View txNewView;
  private View txFanhuiView;

  @UiThread
  public SelectusersActivity_ViewBinding(SelectusersActivity target) {
    // Uses the whole window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectusersActivity_ViewBinding(final SelectusersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tx_new, so a missing view fails at bind time
    // rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tx_new, "method 'message'");
    txNewView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_fanhui, "method 'message'");
    txFanhuiView = view;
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
    SelectusersActivity target = this.target;
    // A second call to unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    txNewView.setOnClickListener(null);
    txNewView = null;
    txFanhuiView.setOnClickListener(null);
    txFanhuiView = null;
  }
}
