/*
 * All three constructors for ZhucexiazeiActivity end in the Context constructor, which binds no
 * views, so unbind has nothing to clear.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class ZhucexiazeiActivity_ViewBinding implements Unbinder {

  @UiThread
  public ZhucexiazeiActivity_ViewBinding(ZhucexiazeiActivity activity) {
    // The activity itself serves as the Context, so this call reaches the Context constructor.
    this(activity, activity);
  }

  @Deprecated
  @UiThread
  public ZhucexiazeiActivity_ViewBinding(ZhucexiazeiActivity activity, View source) {
    this(activity, source.getContext());
  }

  @UiThread
  public ZhucexiazeiActivity_ViewBinding(ZhucexiazeiActivity view, Context context) {
  }

  @Override
  @CallSuper public void unbind() {
  }
}
