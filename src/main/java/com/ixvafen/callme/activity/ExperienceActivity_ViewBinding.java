/*
 * Binds nothing to ExperienceActivity: every constructor ends in the empty Context one, and unbind
 * has nothing to clear.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class ExperienceActivity_ViewBinding implements Unbinder {
  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    this(target, target);
  }

  @Deprecated
  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target, View source) {
    // The activity itself serves as the Context in the one-argument form; this form takes the
    // view's Context instead.
    this(target, source.getContext());
  }

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
