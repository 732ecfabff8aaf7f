/*
 * Satisfies the binding contract for DividendRecordActivity without doing any work. Each
 * constructor funnels into the Context one, which does nothing, and unbind() has nothing to
 * release.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class DividendRecordActivity_ViewBinding implements Unbinder {
  @UiThread
  public DividendRecordActivity_ViewBinding(DividendRecordActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public DividendRecordActivity_ViewBinding(DividendRecordActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public DividendRecordActivity_ViewBinding(DividendRecordActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
