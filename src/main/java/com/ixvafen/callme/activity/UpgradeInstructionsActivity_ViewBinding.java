/*
 * Connects UpgradeInstructionsActivity's web view field to the layout's webview and clears it
 * again on unbind. The constructor must run after the activity's layout is set, since the lookup
 * fails if the id is absent. unbind may run only once.
 */
package com.ixvafen.callme.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.callme.R;

/**
 * Binds the upgrade rules page's web view.
 */
public class UpgradeInstructionsActivity_ViewBinding implements Unbinder {
  private UpgradeInstructionsActivity target;

  @UiThread
  public UpgradeInstructionsActivity_ViewBinding(UpgradeInstructionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeInstructionsActivity_ViewBinding(final UpgradeInstructionsActivity target, View source) {
    this.target = target;

    // Fails with the quoted description if the view is missing or is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeInstructionsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
