/*
 * Binding stub for IncomeDetailsActivity. Every constructor ends in the Context overload, which
 * binds nothing, and unbind is empty, because the activity declares no BindView fields.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
  @UiThread
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
    // The activity is itself a Context, so it is passed as both target and context.
    this(target, target);
  }

  @Deprecated
  @UiThread
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target, View source) {
    // The deprecated View overload only pulls the Context from the view and forwards it.
    this(target, source.getContext());
  }

  @UiThread
  public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
