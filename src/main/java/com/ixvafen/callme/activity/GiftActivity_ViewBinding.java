/*
 * Binder for GiftActivity with nothing to bind. Both other constructors pass their work on to the
 * Context constructor, which does nothing, and unbind does nothing either.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class GiftActivity_ViewBinding implements Unbinder {
  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // The activity itself serves as the Context.
    this(target, (Context) target);
  }

  @Deprecated
  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target, View source) {
    // Marked deprecated, this constructor only passes on the view's context.
    this(target, source.getContext());
  }

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
