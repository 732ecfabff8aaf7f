/*
 * Connects ServicerPriceActivity's swipeRefreshWidget field to the layout view with id
 * swipe_refresh_widget, and clears that field again on unbind.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

public class ServicerPriceActivity_ViewBinding implements Unbinder {
  private ServicerPriceActivity target;

  @UiThread
  public ServicerPriceActivity_ViewBinding(ServicerPriceActivity target) {
    // With only the activity given, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicerPriceActivity_ViewBinding(ServicerPriceActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a SwipeRefreshLayout; the
    // string names the field in that error.
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicerPriceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshWidget = null;
  }
}
