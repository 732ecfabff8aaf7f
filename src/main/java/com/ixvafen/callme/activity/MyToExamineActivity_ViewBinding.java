/*
 * Provides the binder for MyToExamineActivity, which has no bound fields or click targets, so each
 * constructor only delegates and unbind has nothing to release.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class MyToExamineActivity_ViewBinding implements Unbinder {
  @UiThread
  public MyToExamineActivity_ViewBinding(MyToExamineActivity target) {
    // Passes the activity itself as the Context, which ends in the empty constructor below.
    this(target, target);
  }

  @Deprecated
  @UiThread
  public MyToExamineActivity_ViewBinding(MyToExamineActivity target, View source) {
    // Uses only the view's Context.
    this(target, source.getContext());
  }

  @UiThread
  public MyToExamineActivity_ViewBinding(MyToExamineActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
