/*
 * Attaches Activity_falvtiaokuan to its layout. The constructor looks up the WebView with id web
 * in the given view tree and stores it in target.web, and unbind gives it up again by nulling that
 * field.
 */
package com.ixvafen.callme.dache.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds Activity_falvtiaokuan's views.
 */
public class Activity_falvtiaokuan_ViewBinding implements Unbinder {
  private Activity_falvtiaokuan target;

  @UiThread
  public Activity_falvtiaokuan_ViewBinding(Activity_falvtiaokuan target) {
    // With no view tree given, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_falvtiaokuan_ViewBinding(final Activity_falvtiaokuan target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_falvtiaokuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
