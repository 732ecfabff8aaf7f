/*
 * Wires MyOrderActivity's four menu views, dd_chuxing, dd_xuqiu, dd_guanggao and dd_zengpin, to
 * its message method, and removes those listeners on unbind. No fields of the activity are set.
 * The views are held only here so that unbind can reach them. Each view must exist in the source
 * view, or findRequiredView throws.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View chuxingView;

  private View xuqiuView;

  private View guanggaoView;

  private View zengpinView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Every click goes through a DebouncingOnClickListener, which ignores rapid repeat taps, and
    // passes the tapped view to message, which switches on its id.
    view = Utils.findRequiredView(source, R.id.dd_chuxing, "method 'message'");
    chuxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_xuqiu, "method 'message'");
    xuqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_guanggao, "method 'message'");
    guanggaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_zengpin, "method 'message'");
    zengpinView = view;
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
    MyOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops its reference to the activity. The view fields are nulled so
    // this binding no longer refers to the layout.
    chuxingView.setOnClickListener(null);
    chuxingView = null;
    xuqiuView.setOnClickListener(null);
    xuqiuView = null;
    guanggaoView.setOnClickListener(null);
    guanggaoView = null;
    zengpinView.setOnClickListener(null);
    zengpinView = null;
  }
}
